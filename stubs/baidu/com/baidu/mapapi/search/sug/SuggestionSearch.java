// Stand-in for the Baidu Map SDK (not served by any registry): suggestion search. It answers with
// the names of the places in the stand-in's place table (PlaceTable) that match the keyword in
// the city, posted to the listener on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<SuggestionResult.SuggestionInfo>();
        for (PlaceTable.Place place : PlaceTable.search(option.city, option.keyword)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place.name;
            infos.add(info);
        }
        final SuggestionResult result = infos.isEmpty()
                ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, infos);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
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
