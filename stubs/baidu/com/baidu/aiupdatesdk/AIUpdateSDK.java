// Stand-in for the Baidu AI-update SDK (not served by any registry): there is no update service,
// so a check reports no update (null, on the main thread) and a download request does nothing.
package com.baidu.aiupdatesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AIUpdateSDK {

    private AIUpdateSDK() {
    }

    /** 检查更新：始终回调 null（没有新版本） */
    public static void updateCheck(Context context, final CheckUpdateCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(null);
            }
        });
    }

    /** 智能升级下载：没有可下载的版本，不做任何事 */
    public static void updateDownload(Activity activity) {
    }
}
