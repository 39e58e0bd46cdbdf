package nav.arcore.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/** Searches places around a point and hands the found list (empty when none) to the callback. */
public class PoiSearcher {

    public interface Callback {
        void onResult(List<PoiInfo> pois);
    }

    public final Callback callback;

    public PoiSearcher(Callback callback) {
        this.callback = callback;
    }

    /** pageNum counts from 1. */
    public void searchNearby(LatLng location, String keyword, int pageNum, int pageSize) {
        final PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(new PoiSearchCallback() {
            @Override
            public void onAllPoi(List<PoiInfo> infoList) {
                search.destroy();
                callback.onResult(infoList);
            }

            @Override
            public void onNoResult() {
                search.destroy();
                callback.onResult(new ArrayList<>());
            }
        });
        search.searchNearby(new PoiNearbySearchOption().location(location).keyword(keyword)
                .pageNum(Math.max(0, pageNum - 1)).pageCapacity(pageSize));
    }
}
