// Stand-in for the Baidu Search SDK's PoiIndoorResult (not served): indoor search is not offered; type only.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
