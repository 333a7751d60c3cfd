/*
 * Runnable that turns BaseRefreshDataActivity's swipe-refresh spinner off; mSwipeRefresh must be
 * set before it runs.
 */
package com.tortetec.youyoujourney.ui.activity.base;

class BaseRefreshStopTask implements Runnable {
    final BaseRefreshDataActivity activity;

    BaseRefreshStopTask(BaseRefreshDataActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void run() {
        activity.mSwipeRefresh.setRefreshing(false);
    }
}
