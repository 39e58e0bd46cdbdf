// Stand-in for the Baidu Search SDK's OnGetGeoCoderResultListener (not served): receives reverse-geocoding answers.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
