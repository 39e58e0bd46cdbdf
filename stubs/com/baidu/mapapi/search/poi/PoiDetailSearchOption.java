// Stand-in for the Baidu Search SDK's PoiDetailSearchOption (not served): which place to look up.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
