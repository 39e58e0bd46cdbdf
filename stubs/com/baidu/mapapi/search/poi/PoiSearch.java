// Stand-in for the Baidu Search SDK's PoiSearch (not served): searches the small place list of the stand-in
// (search.core.PoiData) and answers through the listener on the main looper.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places matching the keyword within the radius, nearest first, one page of them. */
    public void searchNearby(PoiNearbySearchOption option) {
        // A null option or location gives an empty RESULT_NOT_FOUND answer here, whereas the Baidu
        // SDK throws IllegalArgumentException. This method also returns nothing, while the SDK's
        // searchNearby returns a boolean.
        List<PoiInfo> found = new ArrayList<>();
        if (option != null && option.location != null) {
            for (PoiInfo p : PoiData.all()) {
                if (PoiData.matches(p, option.keyword)
                        && (option.radius <= 0 || DistanceUtil.getDistance(option.location, p.getLocation()) <= option.radius)) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(option.location, p.getLocation())));
        }
        int size = option == null ? 0 : Math.max(1, option.pageCapacity);
        int from = option == null ? 0 : Math.max(0, option.pageNum) * size;
        List<PoiInfo> page = from < found.size() ? new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)))
                : new ArrayList<>();
        final PoiResult result = new PoiResult(page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                : SearchResult.ERRORNO.NO_ERROR, page);
        PoiData.deliver(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
    }

    /** Details by uid, answered through both detail callbacks of the listener. */
    public void searchPoiDetail(PoiDetailSearchOption option) {
        PoiInfo place = option == null || option.uid == null ? null : PoiData.byUid(option.uid);
        SearchResult.ERRORNO error = place == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        final PoiDetailResult detail = new PoiDetailResult(error, place == null ? null : place.getUid());
        final PoiDetailSearchResult search = new PoiDetailSearchResult(error);
        PoiData.deliver(() -> {
            if (listener != null) listener.onGetPoiDetailResult(detail);
            if (listener != null) listener.onGetPoiDetailResult(search);
        });
    }

    public void destroy() {
        listener = null;
    }
}
