// Stand-in for the Baidu LBS SDK's SuggestionResult (not served here).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String address;
        public LatLng pt;
        private final List<PoiInfo> children = new ArrayList<>();

        public String getAddress() {
            return address;
        }

        public LatLng getPt() {
            return pt;
        }

        /** Sub-places of the suggestion; the stub's place data has none. */
        public List<PoiInfo> getPoiChildrenInfoList() {
            return children;
        }
    }
}
