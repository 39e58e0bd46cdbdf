// Stand-in for the Baidu Search SDK's ReverseGeoCodeResult (not served): the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final String address;
    private final String formattedPoiAddress;

    ReverseGeoCodeResult(ERRORNO error, String address, String formattedPoiAddress) {
        super(error);
        this.address = address;
        this.formattedPoiAddress = formattedPoiAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getFormattedPoiAddress() {
        return formattedPoiAddress;
    }
}
