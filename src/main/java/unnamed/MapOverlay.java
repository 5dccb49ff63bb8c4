package unnamed;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

/**
 * Shows a service point on the service map screen: centres the map and marks places on it.
 */
public class MapOverlay {
    private MapView mapView;

    public MapOverlay(MapView mapView) {
        this.mapView = mapView;
    }

    public void centerOn(double latitude, double longitude) {
        if (mapView != null) {
            mapView.setCenter(new LatLng(latitude, longitude));
        }
    }

    public void addMarker(double latitude, double longitude) {
        if (mapView != null) {
            mapView.addMarker(new LatLng(latitude, longitude));
        }
    }

    public void destroy() {
        if (mapView != null) {
            mapView.clearMarkers();
        }
        mapView = null;
    }
}
