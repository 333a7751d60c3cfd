/*
 * Maps the two pull gestures of the refreshable ListView onto the activity's single onPullRefresh.
 * It passes true for pull-down and false for pull-up.
 */
package com.tortetec.youyoujourney.activity;

import android.widget.ListView;

import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshBase;

/**
 * GetListDataActivity 的下拉刷新、上拉加载回调
 */
class GetListPullListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GetListDataActivity<?> activity;

    GetListPullListener(GetListDataActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onPullRefresh(refreshView, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onPullRefresh(refreshView, false);
    }
}
