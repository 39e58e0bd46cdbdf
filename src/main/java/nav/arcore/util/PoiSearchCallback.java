/*
 * Adapts the Baidu POI search listener into overridable hooks that do nothing by default, so a
 * subclass overrides only what it needs. A list result first goes to onPoiResult unfiltered. If it
 * has no error and a non-empty list, it then goes to onAllPoi and to onFirstPoi with element 0;
 * otherwise it goes to onNoResult. Detail results with an error also go to onNoResult, and indoor
 * results are dropped.
 */
package nav.arcore.util;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

public class PoiSearchCallback implements OnGetPoiSearchResultListener {

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {
            onDetailResult(poiDetailResult);
        } else {
            onNoResult();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        // This detail result is passed on without any error check.
        onDetailSearchResult(result);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        onPoiResult(poiResult);
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> allList = poiResult.getAllPoi();
            if (!allList.isEmpty()) {
                onAllPoi(allList);
                onFirstPoi(allList.get(0));
            } else {
                onNoResult();
            }
        } else {
            onNoResult();
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    public void onNoResult() {
    }

    public void onPoiResult(PoiResult poiResult) {
    }

    public void onFirstPoi(PoiInfo poiInfo) {
    }

    public void onDetailResult(PoiDetailResult poiDetailResult) {
    }

    public void onDetailSearchResult(PoiDetailSearchResult poiDetailResult) {
    }

    public void onAllPoi(List<PoiInfo> infoList) {
    }
}
