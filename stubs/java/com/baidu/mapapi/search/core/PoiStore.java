// Part of the stand-in for Baidu's place search (not served here): the places that the
// replacement GeoCoder, SuggestionSearch and LocationClient answer from, read once from the
// class-path data file poi.json beside this class. Also holds the device position setting used by
// the LocationClient stand-in: system property "ikit.location" as "lat,lon", else the file's
// "defaultLocation".
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiStore {
    private static List<PoiInfo> places;
    private static LatLng defaultLocation;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PoiStore() {
    }

    private static synchronized void load() {
        if (places != null) {
            return;
        }
        List<PoiInfo> list = new ArrayList<>();
        try (InputStream in = PoiStore.class.getResourceAsStream("poi.json")) {
            if (in == null) {
                throw new IllegalStateException("poi.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONObject root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            JSONObject def = root.getJSONObject("defaultLocation");
            defaultLocation = new LatLng(def.getDouble("lat"), def.getDouble("lon"));
            JSONArray array = root.getJSONArray("places");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiInfo info = new PoiInfo();
                info.name = o.getString("name");
                info.province = o.getString("province");
                info.city = o.getString("city");
                info.area = o.getString("district");
                info.town = o.optString("town", null);
                info.street = o.optString("street", null);
                info.address = o.getString("address");
                info.location = new LatLng(o.getDouble("lat"), o.getDouble("lon"));
                list.add(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read poi.json", e);
        }
        places = list;
    }

    /** The device position: the "ikit.location" setting ("lat,lon"), else the data file's default. */
    public static LatLng devicePosition() {
        load();
        String setting = System.getProperty("ikit.location");
        if (setting != null && setting.contains(",")) {
            String[] parts = setting.split(",");
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        }
        return defaultLocation;
    }

    /** Places within radius metres of center, nearest first, each with its distance set. */
    public static List<PoiInfo> nearby(LatLng center, int radius) {
        load();
        List<PoiInfo> result = new ArrayList<>();
        for (PoiInfo p : places) {
            double d = DistanceUtil.getDistance(center, p.location);
            if (d <= radius) {
                result.add(copyWithDistance(p, (int) Math.round(d)));
            }
        }
        Collections.sort(result, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Integer.compare(a.distance, b.distance);
            }
        });
        return result;
    }

    /** The nearest place to point, whatever its distance, or null when there are none. */
    public static PoiInfo nearest(LatLng point) {
        load();
        PoiInfo best = null;
        double bestDistance = Double.MAX_VALUE;
        for (PoiInfo p : places) {
            double d = DistanceUtil.getDistance(point, p.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best == null ? null : copyWithDistance(best, (int) Math.round(bestDistance));
    }

    /** Places of the city (matched either way round, "长沙" finds "长沙市") whose name or address holds keyword. */
    public static List<PoiInfo> search(String city, String keyword) {
        load();
        List<PoiInfo> result = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        String key = keyword.trim();
        for (PoiInfo p : places) {
            boolean inCity = city == null || city.isEmpty() || p.city.contains(city) || city.contains(p.city);
            if (inCity && (p.name.contains(key) || p.address.contains(key))) {
                result.add(copyWithDistance(p, 0));
            }
        }
        return result;
    }

    /** Answers arrive later on the main thread, as the real SDK's do. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    private static PoiInfo copyWithDistance(PoiInfo p, int distance) {
        PoiInfo c = new PoiInfo();
        c.name = p.name;
        c.address = p.address;
        c.province = p.province;
        c.city = p.city;
        c.area = p.area;
        c.town = p.town;
        c.street = p.street;
        c.location = p.location;
        c.distance = distance;
        return c;
    }
}
