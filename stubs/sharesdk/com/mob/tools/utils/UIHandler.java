// Stand-in for com.mob.tools.utils.UIHandler (MobTools, bundled with ShareSDK; not served by any registry).
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把消息交给主线程上的 callback 处理
 */
public class UIHandler {

    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        return handler.sendMessage(msg);
    }
}
