// Stand-in for the Baidu Search SDK's PoiDetailSearchResult (not served): the outcome of a detail lookup.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
    PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }
}
