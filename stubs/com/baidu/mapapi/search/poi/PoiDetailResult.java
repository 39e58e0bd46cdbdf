// Stand-in for the Baidu Search SDK's PoiDetailResult (not served): the details of one place looked up by uid.
// The place list holds no telephone numbers or opening hours, so those are null.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private final String uid;

    PoiDetailResult(ERRORNO error, String uid) {
        super(error);
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getTelephone() {
        return null;
    }

    public String getShopHours() {
        return null;
    }
}
