package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

/**
 * Moves the address picker's map and reports each new centre: a move in code (moveTo, a location
 * fix) or a drag of the map by the user. The user's own position is kept as a marker.
 */
public class MapHelper {
    /** Metres per screen pixel at the picker's street-level zoom. */
    private static final double METERS_PER_PIXEL = 1.0;
    private static final double METERS_PER_DEGREE = 111320.0;

    public interface CenterCallback {
        void onCenterChanged(double latitude, double longitude);
    }

    private MapView mapView;
    private CenterCallback callback;
    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public MapHelper(MapView mapView) {
        this.mapView = mapView;
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        drag(event.getX() - downX, event.getY() - downY);
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * A drag of (dx, dy) pixels moves the map with the finger, so the centre goes the other way.
     */
    private void drag(float dx, float dy) {
        LatLng center = mapView == null ? null : mapView.getCenter();
        if (center == null || (dx == 0 && dy == 0)) {
            return;
        }
        double lat = center.latitude + dy * METERS_PER_PIXEL / METERS_PER_DEGREE;
        double lon = center.longitude - dx * METERS_PER_PIXEL
                / (METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        moveTo(lat, lon);
    }

    public void setCallback(CenterCallback callback) {
        this.callback = callback;
    }

    public void moveTo(double latitude, double longitude) {
        if (mapView == null) {
            return;
        }
        mapView.setCenter(new LatLng(latitude, longitude));
        if (callback != null) {
            callback.onCenterChanged(latitude, longitude);
        }
    }

    /**
     * Marks the user's position and centres the map on it.
     */
    public void updateLocation(BDLocation location) {
        if (mapView == null || location == null) {
            return;
        }
        mapView.clearMarkers();
        mapView.addMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        moveTo(location.getLatitude(), location.getLongitude());
    }

    public void release() {
        if (mapView != null) {
            mapView.setOnTouchListener(null);
            mapView.clearMarkers();
        }
        mapView = null;
        callback = null;
    }
}
