// Stand-in for the Baidu Map SDK (not served by any registry): the suggestion callback.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
