/*
 * Deletes the settings screen's cache files, then posts message 2 to the activity's handler.
 */
package com.tortetec.youyoujourney.ui.activity.user;

class ClearCacheRunnable implements Runnable {

    final UserSettingActivity activity;

    ClearCacheRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.deleteCacheFiles();
        // This is reached only after deleteCacheFiles returns, so if deletion throws, no message
        // is sent.
        activity.handler.sendEmptyMessage(2);
    }
}
