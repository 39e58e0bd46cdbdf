/*
 * Runs an AR navigation screen over a list of map markers (overlays). On each location update,
 * updateDeclination refreshes every marker's distance and scale, sorts the list and stacks
 * overlapping markers upward with layoutOverlays. selectNext and selectPrevious move the selection
 * along the list and skip ArrowMarker entries. navigateTo, searchDrivingRoute and
 * searchWalkingRoute convert coordinates and start a Baidu route search. Each result is turned
 * into RouteStep2 lists: an existing NaviInfoView is rebuilt, or a new one is created and
 * startNavigation hides the other markers and switches the radar and GL view into navigation mode.
 * The overlays, selectedItem, renderer and navigating fields carry state between these paths, and
 * stopNavigationIfActive undoes what startNavigation set.
 */
package ck.anm.arcore.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nav.arcore.util.RoutePlanner;
import nav.arcore.util.RoutePlanCallback;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.ToastUtils;
import com.belratec.travelerroute.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import routing.CoordUtil;
import core.NavigationListener;
import routing.RouteStep2;

import app.map.marker.GeoLocation;
import app.map.marker.Marker2;

import app.map.ui.LoadingDialog2;
import app.map.ui.PortalMarkerView;

import app.location.ScreenUtil;

import app.text.StringDecoder;

import ar.lannonia.NaviInfoView;

import overlay.ArrowMarker;

import app.prefs.FirstNavigationPrefs;

public class NavigationFragment extends ARNavigationFragment
        implements NavigationListener, OnGetRoutePlanResultListener {
    public static boolean sNavigationEnabled;
    /**
     * Created once in the constructor and released in onDestroy. Its result listener is set again
     * before every search, because searchWalkingRoute points it at its own callback instead of
     * this fragment.
     */
    public final RoutePlanSearch routePlanSearch;
    /**
     * Holds the one-off listener of a searchWalkingRoute request. The callback clears it when it
     * finishes, but not when it only rebuilds an existing renderer, since that branch returns
     * early.
     */
    public RoutePlanCallback walkingCallback;
    /**
     * Re-sorted with Collections.sort after every add and every location update. That order sets
     * both the stacking in layoutOverlays and the stepping order of selectNext and selectPrevious.
     */
    public ArrayList<Marker2> overlays;
    /**
     * Non-null once a route has been shown. Route results check it to decide between rebuilding
     * the existing view and creating one and starting navigation.
     */
    public NaviInfoView renderer;
    public Marker2 selectedItem;
    public long lastUpdateTime = -1;
    /**
     * elapsedRealtime of the last selectNext or selectPrevious call that ran off the end of the
     * list. Used to spot a second such call within 1000 ms.
     */
    public long lastClickTime;
    public boolean navigating = false;
    /**
     * Largest marker distance found by the latest updateDeclination pass.
     */
    public float maxDistance;
    public int stepIndex, mode;

    public NavigationFragment() {
        routePlanSearch = RoutePlanSearch.newInstance();
        overlays = new ArrayList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the route search after the superclass teardown. No search result can be
        // delivered to this fragment after that.
        routePlanSearch.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location and sensor tracking runs only while the fragment is resumed, and onPause stops
        // it again.
        startTracking();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTracking();
    }

    @Override
    public void onViewCreated(@NonNull View parent, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        // Registers this fragment so selection, long-click and deferred-start events from the AR
        // view reach the methods below.
        getArView().setARViewListener(this);
    }

    @Override
    public void onOverlaySelected(Marker2 d) {
        // Taps are ignored during navigation, so the destination marker cannot change under an
        // active route.
        if (!navigating) {
            selectOverlay(d);
        }
    }

    @Override
    public void onOverlayLongClicked(Marker2 d) {
    }

    @Override
    public void onDeferredStart() {
        getArView().postInvalidate();
    }

    @Override
    public float getDefaultHeading() {
        // Returns -1 when nothing is selected, otherwise the selected marker's bearing.
        return selectedItem == null ? -1 : selectedItem.getBearing();
    }

    @Override
    public void updateDeclination(Location location) {
        super.updateDeclination(location);
        Location coords = getLocation();
        if (coords != null && coords.getLatitude() == location.getLatitude()
                && coords.getLongitude() != location.getLongitude()) {
            return;
        }
        // Each marker is given the new location, its distance is recorded and its scale is set
        // from that distance. Then the list is sorted and re-laid out, and the renderer gets the
        // location last.
        float maxDistance = 0;

        for (Marker2 o : overlays) {
            o.onLocationChanged(location);
            maxDistance = Math.max(o.getDistance(), maxDistance);
            // Offsets go back to zero because layoutOverlays only pushes markers up relative to
            // earlier ones. Resetting gives every update the same starting point instead of
            // carrying over last pass's shifts.
            o.setOffsetY(0f);
            o.setScale(computeScale(o.getDistance()));
        }

        this.maxDistance = maxDistance;

        // Sorting must come before layoutOverlays, because the layout places each marker against
        // the ones already placed before it in the list.
        Collections.sort(overlays);

        layoutOverlays();

        if (renderer != null) {
            renderer.updateLocation(location);
        }
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint) {
    }

    /**
     * Empty hook. RendererCallback.setVisible calls it, and the onNavigationStarted/Stopped and
     * onRapidNext/Previous hooks below are called from startNavigation, stopNavigationIfActive and
     * the selection methods.
     */
    public void onRouteLoaded(boolean success) {

    }

    public void onReady() {

    }

    public void onNavigationStarted() {

    }

    public void onNavigationStopped() {

    }

    public void onRapidNext() {

    }

    public void onRapidPrevious() {

    }

    @Override
    public void clearSelection() {
        // Calls selectOverlay(null) only when something is selected and no navigation runs. That
        // unselects every marker and restores full alpha.
        if (!navigating && getSelectedItem() != null) {
            selectOverlay(null);
        }
    }

    public void addOverlay(Marker2 d) {
        // The marker gets the current location before sorting, so the data the sort uses is up to
        // date.
        d.onLocationChanged(getLocation());
        overlays.add(d);
        Collections.sort(overlays);
    }

    /**
     * Every marker in the batch is updated first, and the list is sorted once at the end rather
     * than after each insert.
     */
    public void addOverlays(ArrayList<Marker2> arr) {
        for (Marker2 d : arr) {
            d.onLocationChanged(getLocation());
            overlays.add(d);
        }
        Collections.sort(overlays);
    }

    public void clearOverlays() {
        overlays.clear();
        // The selection is dropped along with the markers, so getDefaultHeading returns -1
        // afterwards.
        selectedItem = null;

    }

    public void removeNonMarkerOverlays() {
        // Only PortalMarkerView instances are kept. Removing through the iterator avoids a
        // ConcurrentModificationException during the loop.
        Iterator<Marker2> it = overlays.iterator();
        while (it.hasNext()) {
            if (!(it.next() instanceof PortalMarkerView)) {
                it.remove();
            }
        }

        selectedItem = null;
    }

    public ArrayList<Marker2> getOverlays() {
        return overlays;
    }

    /**
     * Builds one location per overlay in list order, so an index here matches the same index in
     * overlays.
     */
    public ArrayList<GeoLocation> getRoutePoints() {
        ArrayList<GeoLocation> points = new ArrayList();

        for (Marker2 o : overlays) {
            points.add(o.getLocation());
        }

        return points;
    }

    @Override
    public void selectNext() {
        // Steps forward from the selected marker, or from index 0 when nothing is selected,
        // skipping ArrowMarker entries. Example: points [A, Arrow, B] with A selected gives index
        // 1, which is skipped, then B at index 2 is selected. If the selected location is not in
        // the list, indexOf returns -1 and the scan starts at 0.
        if (isNavigating()) {
            return;
        }

        ArrayList<GeoLocation> points = getRoutePoints();

        if (points.size() == 0) {
            return;
        }

        Marker2 item = getSelectedItem();
        GeoLocation next = null;
        int index = 0;

        if (item != null) {
            index = points.indexOf(item.getLocation()) + 1;
        }

        while (index < points.size()) {
            GeoLocation p = points.get(index);

            if (p instanceof ArrowMarker) {
                index++;
            } else {
                next = p;
                break;
            }
        }

        if (next != null) {
            selectPoint(next);
        } else {
            // At the end of the list, a second end-hit within one second calls onRapidNext, and
            // otherwise the device vibrates. Example: hits at 5000 ms and 5600 ms are 600 ms
            // apart, so onRapidNext runs. A third hit at 6800 ms is 1200 ms after the updated
            // lastClickTime, so it only vibrates.
            long time = SystemClock.elapsedRealtime();

            if (time - lastClickTime < 1000) {
                onRapidNext();
            } else {
                ScreenUtil.vibrate(getActivity());
            }

            lastClickTime = time;
        }
    }

    @Override
    public void selectPrevious() {
        if (isNavigating()) {
            return;
        }

        ArrayList<GeoLocation> points = getRoutePoints();

        if (points.size() == 0) {
            return;
        }

        GeoLocation next = null;
        // Mirrors selectNext backwards and starts at the last point when nothing is selected. If
        // the selected location is not found, indexOf gives -1, index becomes -2, the loop is
        // skipped, and the call is handled as hitting the start.
        int index = points.size() - 1;
        Marker2 item = getSelectedItem();

        if (item != null) {
            index = points.indexOf(item.getLocation()) - 1;
        }

        while (index >= 0) {
            GeoLocation p = points.get(index);

            if (p instanceof ArrowMarker) {
                index--;
            } else {
                next = p;
                break;
            }
        }

        if (next != null) {
            selectPoint(next);
        } else {
            long time = SystemClock.elapsedRealtime();

            if (time - lastClickTime < 1000) {
                onRapidPrevious();
            } else {
                ScreenUtil.vibrate(getActivity());
            }

            lastClickTime = time;
        }
    }

    /**
     * Scale falls linearly from 1.0 at 0 m to 0.7 at 800 m and stays at 0.7 beyond that. Example:
     * 400 m gives (1 - 0.5) * 0.3 + 0.7 = 0.85.
     */
    public final float computeScale(float distance) {
        return (1 - Math.min(1, distance / 800)) * 0.3f + 0.7f;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public Marker2 getSelectedItem() {
        return selectedItem;
    }

    public boolean isNavigating() {
        return navigating;
    }

    /**
     * Dismisses the loading dialog that prepareNavigation showed, and shows a failure toast only
     * when no route came back.
     */
    public final void onRouteResult(boolean success) {
        LoadingDialog2.getInstance().dismiss();

        if (!success) {
            ToastUtils.showShort(R.string.navigation_not_find);
        }
    }

    // Walking route search result
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Only the first route line is used, and each walking step becomes a RouteStep2 of its
        // waypoints and distance. If no marker is selected or the fragment is detached, the dialog
        // is dismissed but no navigation starts.
        List<WalkingRouteLine> lines = result.getRouteLines();

        if (lines != null && lines.size() > 0) {
            List<WalkingRouteLine.WalkingStep> steps = lines.get(0).getAllStep();
            List<RouteStep2> routeSteps = new ArrayList();

            for (WalkingRouteLine.WalkingStep step : steps) {
                routeSteps.add(new RouteStep2(step.getWayPoints(), step.getDistance()));
            }

            if (renderer != null) {
                renderer.buildRoute(routeSteps);
                renderer.updateLocation(getLocation());
            } else {
                onRouteResult(true);

                Marker2 destination = getSelectedItem();

                if (destination != null && getActivity() != null) {
                    // This path alone passes the selected marker's location to NaviInfoView as the
                    // destination.
                    renderer = new NaviInfoView(getActivity(), routeSteps, destination.getLocation(), new RendererCallback());
                    renderer.updateLocation(getLocation());

                    startNavigation();
                }
            }
        } else {
            onRouteResult(false);
        }
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        List<DrivingRouteLine> lines = result.getRouteLines();

        // Differs from the walking handler in three ways: it needs an attached activity, it keeps
        // at most 10 steps, and it passes no destination to NaviInfoView.
        if (lines != null && lines.size() > 0 && getActivity() != null) {
            List<DrivingRouteLine.DrivingStep> steps = lines.get(0).getAllStep();
            List<RouteStep2> routeSteps = new ArrayList();

            for (DrivingRouteLine.DrivingStep step : steps) {
                routeSteps.add(new RouteStep2(step.getWayPoints(), step.getDistance()));

                if (routeSteps.size() >= 10) {
                    break;
                }
            }

            if (renderer != null) {
                renderer.buildRoute(routeSteps);
                renderer.updateLocation(getLocation());
            } else {
                onRouteResult(true);

                renderer = new NaviInfoView(getActivity(), routeSteps, null, new RendererCallback());
                renderer.updateLocation(getLocation());

                startNavigation();
            }
        } else {
            onRouteResult(false);
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    /**
     * Shows the loading dialog that onRouteResult later dismisses, and the one-time
     * first-navigation notice along with it.
     */
    public final void prepareNavigation() {
        Activity a = getActivity();

        LoadingDialog2.getInstance().showIfNotShowing(a);
        showFirstNavigationDialog();
    }

    public final void showFirstNavigationDialog() {
        // Once FirstNavigationPrefs records the dialog as shown, later calls return right away.
        if (FirstNavigationPrefs.isDialogShown()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getResources().getString(R.string.first_navigation_dialog));
        builder.setPositiveButton(getResources().getString(R.string.action_ok), null);

        AlertDialog dialog = builder.create();
        dialog.show();

        FirstNavigationPrefs.setDialogShown();
    }

    // Requests a walking route to the given point
    public void navigateTo(GeoLocation l) {
        // when the distance is shorter than 50 meters
        if (l.getDistance() < 50) {
            // Only targets between 50 m and 5000 m are routed, based on the distance the location
            // last set. Example: 30 m shows the too-near alert and 6000 m the too-far alert, and
            // neither starts a search.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(R.string.alert_distance_too_near_close);
            builder.setPositiveButton(R.string.action_ok, null);

            AlertDialog dialog = builder.create();
            dialog.show();

            return;
        }
        // when the distance is longer than 5 kilometers
        else if (l.getDistance() > 5000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(R.string.alert_distance_too_far_close);
            builder.setPositiveButton(R.string.action_ok, null);

            AlertDialog dialog = builder.create();
            dialog.show();

            return;
        }
        if (getLocation() == null) {
            ToastUtils.showShort(R.string.checklocation_error);
        } else {
            prepareNavigation();// show the loading dialog

            // One array is reused for both conversions. The start LatLng must be built before the
            // second convertCoordinates call overwrites d.
            double[] d = new double[2];

            CoordUtil.convertCoordinates(getLocation().getLatitude(), getLocation().getLongitude(), d);

            PlanNode from = PlanNode.withLocation(new LatLng(d[0], d[1]));

            CoordUtil.convertCoordinates(l.getLatitude(), l.getLongitude(), d);

            PlanNode to = PlanNode.withLocation(new LatLng(d[0], d[1]));
            // The listener is set back to this fragment, so the result goes to
            // onGetWalkingRouteResult even after searchWalkingRoute installed its own callback.
            routePlanSearch.setOnGetRoutePlanResultListener(this);
            routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));// search for walking route
        }
    }

    public void selectOverlay(Marker2 d) {
        // Marks the marker equal to d as selected and unselects all others. If d is null or not in
        // the list, selectedItem becomes null, so the selection always points into overlays.
        boolean selected = false;

        for (Marker2 o : overlays) {
            if (o.equals(d)) {
                selected = true;
                o.setSelected(true);
            } else {
                o.setSelected(false);
            }
        }

        if (!selected) {
            d = null;
        }

        selectedItem = d;

        updateOverlayAlpha(selectedItem);
    }

    /**
     * Selects the first overlay whose location equals l. If none matches, nothing changes.
     */
    public void selectPoint(GeoLocation l) {
        for (Marker2 o : overlays) {
            if (o.getLocation().equals(l)) {
                selectOverlay(o);
                break;
            }
        }
    }

    public void startNavigation() {
        // Hides every marker except the selected one. The flag is set before onNavigationStarted
        // runs, so the hook already sees isNavigating() as true.
        for (Marker2 item : overlays) {
            if (item != selectedItem) {
                item.setVisible(false);
            }
        }

        navigating = true;

        onNavigationStarted();

        getArView().setRadarVisible(false);
        getGlView().setNavigationMode(true);
    }

    public void stopRendering() {
        if (renderer != null) {
            renderer.close();
        }
    }

    /**
     * Reverses startNavigation by closing the renderer, showing all markers again and restoring
     * the radar and normal GL mode. Returns whether navigation had been running.
     */
    public boolean stopNavigationIfActive() {
        if (isNavigating()) {
            stopRendering();
            for (Marker2 item : overlays) {
                item.setVisible(true);
            }
            navigating = false;
            onNavigationStopped();
            getArView().setRadarVisible(true);
            getGlView().setNavigationMode(false);
            return true;
        }

        return false;
    }

    public final void updateOverlayAlpha(Marker2 item) {
        // A null argument restores full opacity on every marker. Otherwise all markers are dimmed
        // to 0.4 and the selected one is set back to 1.
        if (item == null) {
            for (Marker2 o : overlays) {
                o.setAlpha(1);
            }

            return;
        }

        for (Marker2 o : overlays) {
            o.setAlpha(0.4f);
        }

        selectedItem.setAlpha(1);
    }

    public final void layoutOverlays() {
        // Greedy stacking in list order. Each marker is checked against every earlier one, using
        // scaled sizes and treating the screen width as 50 degrees of bearing. Example: on a 1000
        // px screen conv is 0.05, so markers 100 px and 60 px wide overlap horizontally when their
        // bearings differ by less than 80 * 0.05 = 4 degrees.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();

        display.getSize(point);// get screen size

        float conv = 50f / point.x;
        ArrayList<Float> heights = new ArrayList();
        ArrayList<Float> widths = new ArrayList();

        for (int i = 0; i < overlays.size(); i++) {
            Marker2 im = overlays.get(i);
            float height = im.getHeight() * im.getScale();
            float width = im.getWidth() * im.getScale();

            heights.add(height);
            widths.add(width);

            ArrayList<Float> positions = new ArrayList();

            for (int j = 0; j < i; j++) {
                Marker2 im2 = overlays.get(j);
                float height2 = heights.get(j);

                if (CoordUtil.angleBetween(im.getBearing(), im2.getBearing()) < (width + widths.get(j)) / 2f * conv) {
                    // On vertical overlap as well, the marker moves above the earlier one.
                    // Example: heights 40 and 60 with the earlier marker at offset 0 give shift 50
                    // and offset -50.
                    if (Math.abs(im.getOffsetY() - im2.getOffsetY()) < (height + height2) / 2f) {
                        float shift = Math.abs(im2.getOffsetY()) + (height + height2) / 2f;

                        // positions holds the heights of earlier markers that overlap horizontally
                        // but not vertically. Checked from highest to lowest, each near one can
                        // push the shift further up before the negative, upward offset is applied.
                        Collections.sort(positions, Collections.reverseOrder());

                        for (Float position : positions) {
                            if (Math.abs(shift - position) < (position + height) / 2f) {
                                shift = position + (position + height) / 2f;
                            }
                        }

                        im.setOffsetY(-shift);
                    } else {
                        positions.add(Math.abs(im2.getOffsetY()));
                    }
                }
            }
        }
    }

    /**
     * Both ends go through CoordUtil before the PlanNodes are built, and the result arrives in
     * onGetDrivingRouteResult.
     */
    public void searchDrivingRoute(LatLng from, LatLng to) {
        double[] d = new double[2];
        CoordUtil.convertCoordinates(from.latitude, from.longitude, d);

        PlanNode fromNode = PlanNode.withLocation(new LatLng(d[0], d[1]));
        CoordUtil.convertCoordinates(to.latitude, to.longitude, d);

        PlanNode toNode = PlanNode.withLocation(new LatLng(d[0], d[1]));
        routePlanSearch.setOnGetRoutePlanResultListener(this);// set listener
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(fromNode).to(toNode));// search for driving route
    }

    public void searchWalkingRoute(LatLng from, LatLng to) {
        // The result goes to this one-off callback rather than to onGetWalkingRouteResult. It
        // keeps at most 10 steps and passes no destination, like the driving handler.
        walkingCallback = new RoutePlanCallback() {
            @Override
            public void onWalkingResult(WalkingRouteResult result) {
                List<WalkingRouteLine> lines = result.getRouteLines();

                if (lines != null && lines.size() > 0 && getActivity() != null) {
                    List<WalkingRouteLine.WalkingStep> steps = lines.get(0).getAllStep();
                    List<RouteStep2> routeSteps = new ArrayList();

                    for (WalkingRouteLine.WalkingStep step : steps) {
                        routeSteps.add(new RouteStep2(step.getWayPoints(), step.getDistance()));

                        if (routeSteps.size() >= 10) {
                            break;
                        }
                    }

                    if (renderer != null) {
                        renderer.buildRoute(routeSteps);
                        renderer.updateLocation(getLocation());
                        return;
                    } else {
                        onRouteResult(true);
                        renderer = new NaviInfoView(getActivity(), routeSteps, null, new RendererCallback());
                        renderer.updateLocation(getLocation());

                        startNavigation();
                    }
                } else {
                    onRouteResult(false);
                }

                walkingCallback = null;
            }
        };

        double[] d = new double[2];

        CoordUtil.convertCoordinates(from.latitude, from.longitude, d);

        PlanNode fromNode = PlanNode.withLocation(new LatLng(d[0], d[1]));

        CoordUtil.convertCoordinates(to.latitude, to.longitude, d);

        PlanNode toNode = PlanNode.withLocation(new LatLng(d[0], d[1]));
        routePlanSearch.setOnGetRoutePlanResultListener(walkingCallback);
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(fromNode).to(toNode));// start walking route search
    }

    @Override
    public void onMapIdle() {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapPaused() {
    }

    @Override
    public void onMapResumed() {
    }

    /**
     * Passes NaviInfoView events on: matrices and per-index scrolling go to the GL view, and
     * visibility changes go to the onRouteLoaded hook.
     */
    public class RendererCallback implements NaviInfoView.NavCallback {
        @Override
        public void onMatricesReady(float[][] mat) {
            getGlView().setNavigationMatrixs(mat);
        }

        @Override
        public void onPositionUpdate(float x, float y, int index) {
            getGlView().scrollBy(x, y, index);
        }

        @Override
        public void setVisible(boolean flag) {
            onRouteLoaded(flag);
        }
    }

    // When the navigation button is clicked
    public void onNavigateClicked(View v) {
        // Does nothing while navigating. Otherwise it either requests a walking route to the
        // selected marker through navigateTo or shows a short toast.
        if (navigating) {
            return;
        }
        if (getSelectedItem() != null && gpsLocation == null) {
            navigateTo(getSelectedItem().getLocation());
        } else {
            ToastUtils.showShort(StringDecoder.decrypt("", ""));
        }
    }

    // Starts navigation along the given route points
    public void showRoutePoints(List<RoutePlanner.RoutePoint> points) {
        // Same create-or-rebuild pattern as the search handlers, but built from ready-made route
        // points. The new NaviInfoView gets no step list and takes the points in its third
        // argument.
        if (renderer != null) {
            renderer.buildRouteFromCoords(points);
            renderer.updateLocation(getLocation());
        } else {
            onRouteResult(true);
            renderer = new NaviInfoView(getActivity(), null, points, new RendererCallback());
            renderer.updateLocation(getLocation());

            startNavigation();
        }
    }
}
