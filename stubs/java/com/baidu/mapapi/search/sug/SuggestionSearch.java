// Stand-in for the Baidu LBS SDK's SuggestionSearch (not served here; the real one asks Baidu's
// server). Answers from the stub's place data (PoiStore): the places of the city whose name or
// address holds the keyword, delivered later on the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (PoiInfo p : PoiStore.search(option.city, option.keyword)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = p.name;
            info.address = p.address;
            info.pt = p.location;
            list.add(info);
        }
        final SuggestionResult result = new SuggestionResult(list);
        final OnGetSuggestionResultListener l = listener;
        PoiStore.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
