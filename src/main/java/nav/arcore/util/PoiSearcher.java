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

    /** Asks for pageNums pages of pageSize places from page firstPage (0 is the first) on and hands all the places found over once. */
    public void searchNearby(LatLng location, String keyword, int firstPage, int pageNums, int pageSize) {
        final PoiSearch search = PoiSearch.newInstance();
        final PoiNearbySearchOption option = new PoiNearbySearchOption().location(location).keyword(keyword)
                .pageCapacity(pageSize);
        final List<PoiInfo> found = new ArrayList<>();
        search.setOnGetPoiSearchResultListener(new PoiSearchCallback() {
            private int page = firstPage;

            @Override
            public void onAllPoi(List<PoiInfo> infoList) {
                found.addAll(infoList);
                if (++page < firstPage + pageNums) {
                    search.searchNearby(option.pageNum(page));
                } else {
                    finish();
                }
            }

            @Override
            public void onNoResult() {
                finish();
            }

            private void finish() {
                search.destroy();
                callback.onResult(found);
            }
        });
        search.searchNearby(option.pageNum(firstPage));
    }
}
