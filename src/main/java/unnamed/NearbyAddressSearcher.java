/*
 * Turns a map point or a keyword into ChooseAddressModel entries for an address picker.
 * searchNearby runs a paged reverse geocode with a fresh GeoCoder whose listener destroys it and
 * forwards the result to onGetReverseGeoCodeResult. searchSuggestion runs a keyword suggestion
 * search in a city and measures distances from the point given to setLocation. The refresh flag
 * and page index are shared between searchNearby and the result handler.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.melbemex.ikit.start.model.ChooseAddressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds addresses near a point by reverse geocoding, or by keyword suggestions. Both paths sort
 * results nearest first and hand them to the same AddressCallback; keyword results always
 * replace the list.
 */
public class NearbyAddressSearcher implements OnGetGeoCoderResultListener {


    private PoiSearch poiSearch;


    /**
     * 当前页
     */
    private int pageIndex = 0;

    /**
     * 每页展示条数
     */
    private int pageSize = 200;

    private AddressCallback callback;
    /**
     * Set by each searchNearby call and passed on with the next reverse-geocode result.
     */
    private boolean refresh = true;

    public interface AddressCallback {
        void onAddressesLoaded(List<ChooseAddressModel> list, boolean refresh);

        void onSearchFailed();
    }

    public NearbyAddressSearcher(AddressCallback callback) {
        initPoiSearch();
        this.callback = callback;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or a null POI list is reported as a failure, while an empty list still
        // reaches onAddressesLoaded as an empty page.
        if (reverseGeoCodeResult == null) {
            callback.onSearchFailed();
            return;
        }
        List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
        if (poiList == null) {
            callback.onSearchFailed();
            return;
        }

        int size = poiList.size();

        List<ChooseAddressModel> neighbors = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            ChooseAddressModel neighbor = new ChooseAddressModel();
            PoiInfo poiInfo = poiList.get(i);

            neighbor.setAddress(poiInfo.getAddress());
            neighbor.setLocation(poiInfo.getLocation());
            neighbor.setName(poiInfo.getName());

            // Distance is the geocoder's own value for each POI, whereas the suggestion path
            // computes it from the stored location.
            neighbor.setDistance(poiInfo.getDistance());
            neighbors.add(neighbor);
        }
        Collections.sort(neighbors, distanceComparator);
        callback.onAddressesLoaded(neighbors, refresh);
    }

    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    /**
     * A refresh restarts at page 0, and any other call asks for the next page, so pages 1, 2, 3
     * follow successive non-refresh calls after a refresh. Each call creates its own GeoCoder, and
     * its listener destroys it as soon as a result of either kind arrives, before forwarding the
     * result.
     */
    public void searchNearby(double lat, double lon, boolean refresh) {
        this.refresh = refresh;
        if (refresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }

        LatLng latLng = new LatLng(lat, lon);
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                geoCoder.destroy();
                NearbyAddressSearcher.this.onGetGeoCodeResult(geoCodeResult);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                geoCoder.destroy();
                NearbyAddressSearcher.this.onGetReverseGeoCodeResult(reverseGeoCodeResult);
            }
        });

        // Asks for up to pageSize (200) POIs per page within radius 500 of the point.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .pageNum(pageIndex)
                .pageSize(pageSize)
                .radius(500);

        geoCoder.reverseGeoCode(option);
    }


    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    };

    public void searchSuggestion(String city, String keyword) {
        // A null or empty city falls back to the fixed default "长沙".
        if (TextUtils.isEmpty(city)) {
            city = "长沙";
        }
        final SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            public void onGetSuggestionResult(SuggestionResult res) {
                mSuggestionSearch.destroy();
                // A null response or suggestion list ends here without calling onSearchFailed, so
                // the callback is not notified.
                if (res == null) {
                    return;
                }

                List<SuggestionResult.SuggestionInfo> list = res.getAllSuggestions();
                if (list == null) {
                    return;
                }

                int size = list.size();
                List<ChooseAddressModel> neighbors = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    ChooseAddressModel neighbor = new ChooseAddressModel();
                    SuggestionResult.SuggestionInfo info = list.get(i);
                    neighbor.setAddress(info.getAddress());
                    neighbor.setName(info.key);
                    neighbor.setLocation(info.getPt());
                    // Distance is filled in only after setLocation has been called, and the cast
                    // truncates, so 123.9 becomes 123.
                    if (location != null) {
                        neighbor.setDistance((int) DistanceUtil.getDistance(location, neighbor.getLocation()));
                    }

                    info.getPoiChildrenInfoList();
                    neighbors.add(neighbor);

                }

                Collections.sort(neighbors, distanceComparator);

                callback.onAddressesLoaded(neighbors, true);
            }
        });
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city(city)
                .keyword(keyword)
        );
    }

    private LatLng location;

    /**
     * Stores the origin that only searchSuggestion uses for distances; searchNearby takes its
     * point as arguments.
     */
    public void setLocation(double lat, double lon) {
        location = new LatLng(lat, lon);
    }

    /**
     * Orders by the distance field ascending, e.g. 80 before 120. Ties return 0, and since
     * Collections.sort is stable, equal distances keep the order the SDK returned.
     */
    Comparator distanceComparator = new Comparator<ChooseAddressModel>() {
        @Override
        public int compare(ChooseAddressModel o1, ChooseAddressModel o2) {
            if (o1.distance > o2.distance) {
                return 1;
            } else if (o1.distance < o2.distance) {
                return -1;
            } else {
                return 0;
            }
        }
    };
}
