// Stand-in for the Baidu Location SDK's LocationClient (not served): a device stand-in. start() reports the platform's
// last known location (LocationManager, GPS then NETWORK provider) as a BDLocation to the registered listeners on the
// main looper; with no fix it reports latitude/longitude Double.MIN_VALUE. City and street come from the nearest entry
// of the search stand-in's place list. As the SDK, it cannot be created before setAgreePrivacy(true).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    // Location type codes reported by getLocType(): satellite fix, network fix, no fix.
    private static final int TYPE_GPS = 61, TYPE_NETWORK = 161, TYPE_NO_FIX = 62;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public static void setAgreePrivacy(boolean agreed) {
        privacyAgreed = agreed;
    }

    public LocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new IllegalStateException("LocationClient: privacy agreement not given (setAgreePrivacy)");
        }
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(this::report);
    }

    public void stop() {
        started = false;
    }

    private void report() {
        if (!started) return;
        BDLocation location = locate();
        if (option.onceLocation) started = false;
        for (BDLocationListener l : listeners) l.onReceiveLocation(location);
        for (BDAbstractLocationListener l : abstractListeners) l.onReceiveLocation(location);
    }

    private BDLocation locate() {
        Location fix = null;
        // Only the cached last-known fix is read and no new fix is requested, whereas the SDK
        // actively locates the device.
        LocationManager manager = context.getSystemService(LocationManager.class);
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (RuntimeException e) { // no permission or no such provider
                    fix = null;
                }
                if (fix != null) break;
            }
        }
        BDLocation result = new BDLocation();
        if (fix == null) {
            result.locType = TYPE_NO_FIX;
            return result;
        }
        // Coordinates are passed on exactly as the platform gives them; the option's coordinate
        // type is never read, whereas the SDK reports fixes in the requested coordinate system.
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.hasAccuracy() ? fix.getAccuracy() : 0f;
        result.direction = fix.hasBearing() ? fix.getBearing() : 0f;
        result.speed = fix.hasSpeed() ? fix.getSpeed() : 0f;
        result.hasAltitude = fix.hasAltitude();
        result.altitude = fix.getAltitude();
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        if (option.isNeedAddress) {
            LatLng here = new LatLng(result.latitude, result.longitude);
            PoiInfo inCity = PoiData.nearest(here, PoiData.CITY_RANGE_M);
            if (inCity != null) result.city = inCity.getCity();
            PoiInfo onStreet = PoiData.nearest(here, PoiData.STREET_RANGE_M);
            if (onStreet != null) result.street = onStreet.getAddress();
        }
        return result;
    }
}
