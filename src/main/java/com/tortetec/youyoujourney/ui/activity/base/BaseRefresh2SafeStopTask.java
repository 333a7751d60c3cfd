/*
 * Runnable that turns off the activity's swipe-refresh spinner and does nothing if mSwipeRefresh
 * is null when it runs.
 */
package com.tortetec.youyoujourney.ui.activity.base;

class BaseRefresh2SafeStopTask implements Runnable {
    final BaseRefreshDataActivity2 activity;

    BaseRefresh2SafeStopTask(BaseRefreshDataActivity2 activity) {
        this.activity = activity;
    }

    @Override 
    public void run() {
        if (activity.mSwipeRefresh != null) {
          activity.mSwipeRefresh.setRefreshing(false);
        }
    }
}
