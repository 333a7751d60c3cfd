/*
 * Runnable that turns the activity's swipe-refresh spinner on; mSwipeRefresh must be set before it
 * runs.
 */
package com.tortetec.youyoujourney.ui.activity.base;

class BaseRefresh2StartTask implements Runnable {
    final BaseRefreshDataActivity2 activity;

    BaseRefresh2StartTask(BaseRefreshDataActivity2 activity) {
        this.activity = activity;
    }

    @Override 
    public void run() {
        activity.mSwipeRefresh.setRefreshing(true);
    }
}
