// Stand-in for the Baidu LBS SDK's MapView (not served here; the real one is a native map
// renderer). A plain View that keeps the centre and the markers it is given and draws nothing
// of the map itself.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private LatLng center;
    private final List<LatLng> markers = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCenter(LatLng center) {
        this.center = center;
        invalidate();
    }

    public LatLng getCenter() {
        return center;
    }

    public void addMarker(LatLng point) {
        markers.add(point);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }
}
