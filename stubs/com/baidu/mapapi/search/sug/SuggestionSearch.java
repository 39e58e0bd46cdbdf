// Stand-in for the Baidu Search SDK's SuggestionSearch (not served): matches the keyword against the names in the
// stand-in's place list (search.core.PoiData), within the city when asked, and answers on the main looper.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches the trimmed keyword as a plain substring of the names in the local PoiData list and
 * keeps at most ten matches, instead of asking Baidu's online suggestion service; the answer is
 * posted through PoiData.deliver, and destroy only drops the listener.
 */
public class SuggestionSearch {
    private static final int MAX_SUGGESTIONS = 10;
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String keyword = option == null || option.keyword == null ? "" : option.keyword.trim();
        if (!keyword.isEmpty()) {
            for (PoiInfo p : PoiData.all()) {
                if (found.size() == MAX_SUGGESTIONS) break;
                if (!p.getName().contains(keyword)) continue;
                if (option.cityLimit && !PoiData.inCity(p, option.city)) continue;
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p.getName();
                info.city = p.getCity();
                info.address = p.getAddress();
                info.tag = p.getTag();
                info.uid = p.getUid();
                info.pt = p.getLocation();
                found.add(info);
            }
        }
        final SuggestionResult result = new SuggestionResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                : SearchResult.ERRORNO.NO_ERROR, found);
        PoiData.deliver(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
