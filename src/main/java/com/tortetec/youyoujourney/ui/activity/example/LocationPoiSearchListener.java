/*
 * Receives Baidu map POI search results for the location search activity, hides its loading
 * dialog, appends any results to the adapter and updates the paging flags.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

class LocationPoiSearchListener implements OnGetPoiSearchResultListener {
    final LocationSearchActivity activity;

    LocationPoiSearchListener(LocationSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.hide();
        }

        // The toast shows only when nothing was listed before and this response is empty, so an
        // empty later page of a search that already has results stays silent.
        if (activity.resultAdapter.getCount() == 0 && (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0)) {
            activity.showToast("搜索不存在，请重新尝试新的关键词");
        }


        List<PoiInfo> poilist = poiResult == null ? null : poiResult.getAllPoi();
        if (poilist != null && poilist.size() > 0) {
            // 满一页结果时认为还有更多
            activity.hasMore = poilist.size() >= 10 ? true : false;
            activity.resultAdapter.addAll(poilist);
            activity.updateFooter();
            activity.updateEmptyState();

        } else {
            activity.hasMore = false;
        }

        // Re-enabled after every response, including empty or null ones, so another page request
        // can follow.
        activity.canLoadMore = true;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
