// Stand-in for the Baidu Map SDK's BaiduMap (not served): the map is a renderer and is not drawn; this keeps the
// overlays, map status, my-location data, map type and listeners the code sets, and reports status changes.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(0f, new LatLng(39.9055, 116.3976), 0f, 12f);
    private int mapType = 1;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean mapPoiShown = true;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // No animation: the new status takes effect at once, exactly as in setMapStatus, whereas
        // the SDK animates the change over time.
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        final MapStatus status = update.apply(mapStatus, view.getWidth(), view.getHeight());
        mapStatus = status;
        main.post(() -> {
            OnMapStatusChangeListener l = statusListener;
            if (l == null) return;
            l.onMapStatusChangeStart(status);
            l.onMapStatusChange(status);
            l.onMapStatusChangeFinish(status);
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this, view);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void showMapPoi(boolean show) {
        mapPoiShown = show;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Stored but never invoked, since nothing is drawn to be tapped; the SDK calls it when a
        // marker is clicked.
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options == null) return added;
        for (OverlayOptions o : options) {
            Overlay overlay = addOverlay(o);
            if (overlay != null) added.add(overlay);
        }
        return added;
    }

    public void removeOverLays(List<? extends Overlay> list) {
        if (list != null) overlays.removeAll(list);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }
}
