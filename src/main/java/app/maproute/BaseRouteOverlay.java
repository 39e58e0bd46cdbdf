package app.maproute;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/** A group of overlays (a route) that is shown on and removed from a map together. */
public abstract class BaseRouteOverlay implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    public BaiduMap map;
    protected final List<Overlay> overlays = new ArrayList<>();
    protected final List<OverlayOptions> overlayOptions = new ArrayList<>();

    public BaseRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    /** The overlays of the route. */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** Adds the route's overlays to the map, replacing those shown before. */
    public final void show() {
        clear();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            overlayOptions.addAll(options);
            overlays.addAll(map.addOverlays(options));
        }
    }

    public final void clear() {
        map.removeOverLays(overlays);
        overlays.clear();
        overlayOptions.clear();
    }

    /** Moves the map to the shown route. */
    public void startAnimation() {
        zoomToFit();
    }

    /** Centres and zooms the map so that the shown route fits. */
    public void zoomToFit() {
        List<LatLng> points = new ArrayList<>();
        for (OverlayOptions o : overlayOptions) {
            if (o instanceof PolylineOptions && ((PolylineOptions) o).getPoints() != null) {
                points.addAll(((PolylineOptions) o).getPoints());
            } else if (o instanceof MarkerOptions) {
                points.add(((MarkerOptions) o).getPosition());
            }
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(points).build();
        if (bounds != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 0, 0, 0, 0));
        }
    }
}
