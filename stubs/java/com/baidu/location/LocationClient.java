// Stand-in for the Baidu location SDK's LocationClient (not served here; the real one reads the
// device's GPS, cell and Wi-Fi). It reports the position given by the setting "ikit.location"
// ("lat,lon", default in 长沙, see PoiStore) with the address of the nearest known place, on the
// main thread, once per start or every scan span until stop.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
        // The position comes from the setting, so the context is not needed to read it.
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation currentLocation() {
        LatLng position = PoiStore.devicePosition();
        Address address = null;
        PoiInfo near = PoiStore.nearest(position);
        if (near != null && option.needAddress) {
            String street = near.street == null ? "" : near.street;
            address = new Address(near.province, near.city, near.area, near.town, near.street,
                    near.province + near.city + near.area + street);
        }
        return new BDLocation(position.latitude, position.longitude, address);
    }
}
