/*
 * Draws walking routes on a Baidu map as one textured polyline and forwards marker taps to an
 * overridable hook. setRoute stores the routes and a copy of extra points. getOverlayOptions then
 * flattens every step's waypoints and appends the extra points, oriented to continue from the
 * route's end. It passes the merged list to onPointsReady and returns one polyline option.
 */
package ck.anm.arcore.base;

import com.belratec.travelerroute.util.GeoUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.belratec.travelerroute.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.text.StringDecoder;

import app.maproute.BaseRouteOverlay;

public class RouteOverlay extends BaseRouteOverlay {
    public ArrayList<LatLng> selectedPoints;
    public ArrayList<WalkingRouteLine> selectedRoutes;

    public RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }


    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Scans every overlay rather than stopping at the first match, and always returns true so
        // the map treats the tap as consumed; the hook's return value is ignored.
        Iterator iterator = this.overlays.iterator();

        while (true) {
            Overlay overlay;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                overlay = (Overlay) iterator.next();
            } while (!(overlay instanceof Marker));

            if (overlay.equals(marker) && marker.getExtraInfo() != null) {
                this.onMarkerSelected(marker.getExtraInfo().getInt(StringDecoder.decrypt("", "")));
            }
        }
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }


    public void setRoute(ArrayList<LatLng> points, ArrayList<WalkingRouteLine> routes) {
        selectedRoutes = routes;
        // Null points keep the previous selectedPoints; the copy keeps the later in-place reversal
        // from touching the caller's list.
        if (points != null)
            selectedPoints = new ArrayList<>(points);
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> overlayOptionList = new ArrayList<>();
        // With no routes nothing is drawn and the extra points are ignored.
        if (selectedRoutes != null && !selectedRoutes.isEmpty()) {
            ArrayList<LatLng> route = new ArrayList<>();

            for (WalkingRouteLine routeLine : selectedRoutes) {
                for (WalkingRouteLine.WalkingStep ws : routeLine.getAllStep()) {
                    route.addAll(ws.getWayPoints());
                }
            }
            if (selectedPoints != null && !selectedPoints.isEmpty()) {

                LatLng lastPoint = route.get(route.size() - 1);
                LatLng pickFirst = selectedPoints.get(0);
                LatLng pickLast = selectedPoints.get(selectedPoints.size() - 1);

                double distance1 = GeoUtils.calculateDistance(pickFirst.latitude, pickFirst.longitude, lastPoint.latitude, lastPoint.longitude);
                double distance2 = GeoUtils.calculateDistance(lastPoint.latitude, lastPoint.longitude, pickLast.latitude, pickLast.longitude);
                // Reverse when the list's first point is farther from the route end than its last:
                // with the end 200 m from the first point and 50 m from the last, the list flips
                // so the polyline continues to the nearer point.
                if (distance1 > distance2) {
                    Collections.reverse(selectedPoints);
                }
                route.addAll(selectedPoints);
            }

            // Subclasses receive the merged list before the polyline is built.
            onPointsReady(route);

            PolylineOptions options = new PolylineOptions()
                    .points(route)
                    .width(16)
                    .customTexture(BitmapDescriptorFactory.fromResource(R.drawable.lv_line_image2))
                    .isGeodesic(false)
                    .isGradient(false)
                    .keepScale(true)
                    .zIndex(0);
            overlayOptionList.add(options);
        }

        return overlayOptionList;
    }

    public void onPointsReady(ArrayList<LatLng> pointList) {

    }

    public boolean onMarkerSelected(int markerId) {
        return false;
    }


}
