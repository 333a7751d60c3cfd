// Stand-in for the Baidu Map SDK (not served by any registry): the indoor-search result type
// (the stand-in runs no indoor search).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    public PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
