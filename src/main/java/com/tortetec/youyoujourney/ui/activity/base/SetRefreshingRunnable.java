package com.tortetec.youyoujourney.ui.activity.base;

/**
 * 描述:设置刷新操作
 */
class SetRefreshingRunnable implements Runnable {

    final BaseRefreshDataActivity activity;

    /**
     * Posted from initSwipeRefresh. mSwipeRefresh is dereferenced unchecked, so this must run before
     * unbind.
     */
    SetRefreshingRunnable(BaseRefreshDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mSwipeRefresh.setRefreshing(true);
    }
}
