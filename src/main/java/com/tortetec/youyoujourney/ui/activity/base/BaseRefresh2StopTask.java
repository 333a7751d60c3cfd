/*
 * Runnable that turns the activity's swipe-refresh spinner off; mSwipeRefresh must be set before
 * it runs.
 */
package com.tortetec.youyoujourney.ui.activity.base;

class BaseRefresh2StopTask implements Runnable {
    final BaseRefreshDataActivity2 activity;

    BaseRefresh2StopTask(BaseRefreshDataActivity2 activity) {
        this.activity = activity;
    }

    @Override 
    public void run() {
        activity.mSwipeRefresh.setRefreshing(false);
    }
}
