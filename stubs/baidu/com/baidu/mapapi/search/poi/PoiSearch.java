// Stand-in for the Baidu Map SDK (not served by any registry): POI search. It answers from the
// stand-in's place table (PlaceTable), filtered by city and keyword and cut into pages, and posts
// the result to the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** 城市内检索，结果异步回调 */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        List<PlaceTable.Place> places = PlaceTable.search(option.city, option.keyword);
        int from = option.pageNum * option.pageCapacity;
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        for (int i = from; i >= 0 && i < places.size() && i < from + option.pageCapacity; i++) {
            page.add(places.get(i).toPoiInfo());
        }
        final PoiResult result = page.isEmpty()
                ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
