// Stand-in for the Baidu Search SDK's GeoCoder (not served): reverse geocoding over the stand-in's place list
// (search.core.PoiData). A place within the option's radius gives the street address and the place name; otherwise a
// place within the city range gives the city alone; otherwise RESULT_NOT_FOUND. Answers on the main looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        PoiInfo near = option == null ? null : PoiData.nearest(option.location, option.radius);
        PoiInfo inCity = option == null ? null : PoiData.nearest(option.location, PoiData.CITY_RANGE_M);
        final ReverseGeoCodeResult result;
        if (near != null) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, near.getAddress(), near.getName());
        } else if (inCity != null) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, inCity.getCity(), null);
        } else {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
        }
        PoiData.deliver(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
