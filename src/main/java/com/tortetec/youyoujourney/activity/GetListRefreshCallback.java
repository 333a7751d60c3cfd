/*
 * Handles the answer to a pull-down or pull-up list request: it clears the loading flag, ends the
 * matching pull animation, parses the body with parseListData, then replaces (pull-down) or
 * extends (pull-up) the activity's items. It writes loading, items and hasMore on the activity
 * directly and ends by notifying the shared adapter.
 */
package com.tortetec.youyoujourney.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tortetec.youyoujourney.common.util.StringUtils;

import java.util.List;

/**
 * GetListDataActivity 下拉刷新（替换列表）或上拉加载（追加到列表）的请求回调
 */
class GetListRefreshCallback extends RequestCallBack<String> {

    final GetListDataActivity activity;
    final boolean isPullDown;

    GetListRefreshCallback(GetListDataActivity activity, boolean isPullDown) {
        this.activity = activity;
        this.isPullDown = isPullDown;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loading = false;
        List list = activity.parseListData(responseInfo.result);
        if (isPullDown) {
            activity.listView.onPullDownRefreshComplete();
            // Shows the time of the previous refresh for this request URL; formatLastUpdate also
            // records now as the new last time.
            activity.listView.getHeaderLoadingLayout().setLastUpdatedLabel(
                    StringUtils.formatLastUpdate(activity, activity.getRequestUrl()));
            // A null parse result keeps the old rows on screen.
            if (list != null) {
                activity.items = list;
            }
        } else {
            activity.listView.onPullUpRefreshComplete();
            if (list != null) {
                if (activity.items == null) {
                    activity.items = list;
                } else {
                    activity.items.addAll(list);
                }
            }
        }
        // 返回不足一页说明没有更多数据
        activity.hasMore = list != null && list.size() >= activity.getPageSize();
        activity.listView.setHasMoreData(activity.hasMore);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure only the loading flag and pull state are reset; items, hasMore and the
        // adapter are left as they were.
        activity.loading = false;
        if (isPullDown) {
            activity.listView.onPullDownRefreshComplete();
        } else {
            activity.listView.onPullUpRefreshComplete();
        }
    }
}
