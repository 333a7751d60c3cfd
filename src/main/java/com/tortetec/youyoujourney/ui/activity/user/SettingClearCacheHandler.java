/*
 * Handles the settings screen's cache messages on the handler's looper and branches on
 * message.what.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Handler;
import android.os.Message;

import com.tortetec.youyoujourney.R;

// 0: show the cache size text, 2: cache cleared
class SettingClearCacheHandler extends Handler {

    final UserSettingActivity activity;

    SettingClearCacheHandler(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                // For what 0, message.obj must be non-null, because toString is called on it
                // directly.
                String cacheText = message.obj.toString();
                activity.setting_clear_cache.setText(cacheText);
            }
            break;
            // 2 is the code that ClearCacheRunnable posts after deleting the cache files.
            case 2: {
                // The null check lets a 2 arrive even when no loading dialog was ever created.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }

                activity.showToastRes(R.string.setting_clear_cache_done);
            }
            break;
            // Any other what value is ignored.
            default:
                break;
        }

    }
}
