// Stand-in for the Baidu Map SDK (not served by any registry): the detail-search result type
// (the stand-in runs no detail search).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    public PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
