// Part of the stand-in for the Baidu Search SDK (not served): the small place list the searches, geocoding and the
// location stand-in work over, read once from the classpath resource poi-data.tsv next to this class
// (columns: uid, name, city, address, latitude, longitude, tag). A missing or bad file gives an empty or shorter list.
// Also hands answers to the listeners on the main looper, as the SDK answers asynchronously.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiData {
    /** A place this near a point gives that point's city. */
    public static final double CITY_RANGE_M = 50_000;
    /** A place this near a point gives that point's street address. */
    public static final double STREET_RANGE_M = 1_000;

    private static List<PoiInfo> places;

    private PoiData() {
    }

    public static synchronized List<PoiInfo> all() {
        if (places == null) places = Collections.unmodifiableList(load());
        return places;
    }

    private static List<PoiInfo> load() {
        List<PoiInfo> list = new ArrayList<>();
        try (InputStream in = PoiData.class.getResourceAsStream("poi-data.tsv")) {
            if (in == null) return list;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                if (f.length < 7) continue;
                try {
                    LatLng location = new LatLng(Double.parseDouble(f[4].trim()), Double.parseDouble(f[5].trim()));
                    list.add(new PoiInfo(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim(), location, f[6].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    public static PoiInfo byUid(String uid) {
        for (PoiInfo p : all()) {
            if (p.getUid().equals(uid)) return p;
        }
        return null;
    }

    /** The nearest place within maxMetres of the point, or null. */
    public static PoiInfo nearest(LatLng point, double maxMetres) {
        PoiInfo best = null;
        double bestDistance = maxMetres;
        if (point == null) return null;
        for (PoiInfo p : all()) {
            double d = DistanceUtil.getDistance(point, p.getLocation());
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** True when the keyword is empty or found in the place's name, tag or address. */
    public static boolean matches(PoiInfo p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        return p.getName().contains(k) || p.getTag().contains(k) || p.getAddress().contains(k);
    }

    /** True when no city is given, or one city name holds the other ("北京" and "北京市"). */
    public static boolean inCity(PoiInfo p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return p.getCity().contains(c) || c.contains(p.getCity());
    }

    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
