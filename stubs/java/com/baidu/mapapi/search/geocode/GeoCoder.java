// Stand-in for the Baidu LBS SDK's GeoCoder (not served here; the real one asks Baidu's server).
// Reverse geocoding answers from the stub's place data (PoiStore): the places within the radius
// of the point, nearest first, one page of them, delivered later on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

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

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        List<PoiInfo> all = PoiStore.nearby(option.location, option.radius);
        int from = Math.min(all.size(), option.pageNum * option.pageSize);
        int to = Math.min(all.size(), from + option.pageSize);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(new ArrayList<>(all.subList(from, to)));
        final OnGetGeoCoderResultListener l = listener;
        PoiStore.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
