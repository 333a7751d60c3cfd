package com.tortetec.youyoujourney.ui.activity.example;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

/**
 * Forwards Baidu POI search results into LocationExampleActivity's list; it reaches into the
 * activity's fields directly, so it must be created with a live activity.
 */
class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final LocationExampleActivity activity;

    PoiSearchResultListener(LocationExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        List<PoiInfo> poilist = poiResult == null ? null : poiResult.getAllPoi();
        if (poilist != null && poilist.size() > 0) {
            int firstIndex = activity.poiAdapter.getCount();
            activity.poiAdapter.addAll(poilist);
            // 没有传入集合点时，地图从默认位置移到第一个搜索结果并选中它
            if (activity.useDefaultLocation) {
                activity.useDefaultLocation = false;
                activity.selectedPoi = poilist.get(0);
                activity.selectedLocation = activity.selectedPoi.location;
                activity.moveToMeetPoint();
                activity.showMeetMarker();
                activity.poiAdapter.setSelectedPosition(firstIndex);
            }
        }
        activity.updateFooter();
        // Always re-arm loading, even on a null or empty result; onScroll stops after five pages.
        activity.canLoadMore = true;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
