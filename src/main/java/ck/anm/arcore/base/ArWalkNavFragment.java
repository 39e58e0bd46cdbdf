/*
 * Runs a walking AR navigation screen on top of NavigationFragment, showing a label with the
 * selected marker's name and distance and sliding that label along the screen edges as the heading
 * changes. Selection goes through selectOverlay, which records selectedMarker and measures the
 * area the label may move in; onDeferredStart later positions or hides the label. Location updates
 * arrive in updateDeclination. The first update, or a move of over 1 km while not navigating,
 * calls refreshRoute, which stores lastLocation2 and creates navTask once. Route points also
 * arrive as a sticky EventBus event, handled on the main thread.
 */
package ck.anm.arcore.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ck.anm.arcore.arkit.camera.CameraPreview;
import ck.anm.arcore.fragments.FragmentSearchListMarker;
import ck.anm.arcore.navigation.NavigationFragment;

import app.location.MapUtils;
import app.location.ScreenUtil;
import app.map.marker.Marker2;
import app.map.ui.PortalMarkerView;
import app.map.ui.TextMarkerView;
import app.text.StringDecoder;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.databinding.ArNaviLayoutBinding;
import com.belratec.travelerroute.databinding.FragmentArCarNavBinding;

import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import overlay.ArrowMarker;
import overlay.MapMarker;

import routing.CoordUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArWalkNavFragment extends NavigationFragment implements FragmentSearchListMarker.MarkerCallback {

    public FrameLayout mainLayout;
    public Location lastLocation2;
    public LinearLayout markerExtendLayout;
    public Marker2 selectedMarker;
    public float areaWidth;
    public float areaHeight;
    public PortalMarkerView navTask;
    public TextView markerExtendName;
    public TextView markerExtendDistance;
    public FragmentArCarNavBinding carNavBinding;
    public ArNaviLayoutBinding naviBinding;
    public int pageCount;
    public int pageIndex;
    public Point lastPoint;

    /**
     * Declines while isLocked() reports true; otherwise sets pageIndex one past the last page,
     * refreshes and reports handled. onRapidNext calls this.
     */
    @Override
    public boolean canHide() {
        if (isLocked()) {
            return false;
        }
        pageIndex = pageCount + 1;
        refreshRoute();
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Declines when there are no pages or while locked; otherwise jumps to the last page
        // (pageCount - 1). onRapidPrevious calls this.
        if (pageCount == 0 || isLocked()) {
            return false;
        }
        pageIndex = pageCount -1;
        refreshRoute();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK counts: any selection is dropped before the route is
        // rebuilt, so the label is not left on a marker from the old route.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (getSelectedItem() != null) {
                clearSelection();
            }
            refreshRoute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ar_car_nav, container, false);
        carNavBinding = FragmentArCarNavBinding.bind(v);
        // A second binding over the same root view gives access to the navigation layout views,
        // such as arrowClickView, which this screen hides.
        naviBinding = ArNaviLayoutBinding.bind(carNavBinding.getRoot());
        mainLayout = v.findViewById(R.id.mainLayout);
        markerExtendLayout = v.findViewById(R.id.marker_extend_layout);
        markerExtendName = v.findViewById(R.id.marker_extend_name);
        markerExtendDistance = v.findViewById(R.id.marker_extend_distance);
        naviBinding.arrowClickView.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PointListHolder holder) {
        // The sticky event is removed first so later subscribers do not receive the same point
        // list again; null or empty lists are dropped without drawing.
        EventBus.getDefault().removeStickyEvent(holder);
        if (holder != null && holder.points != null && !holder.points.isEmpty()) {
            showRoutePoints(holder.points);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkSensorAvailable();
    }

    @Override
    public void onMapIdle() {
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
    }

    @Override
    public void onMapPaused() {
    }

    @Override
    public void showPlaceholder(boolean b) {
        // this fragment has no placeholder
    }

    @Override
    public void startNavigation() {
        super.startNavigation();
        isReady();
    }

    @Override
    public void onRouteLoaded(boolean success) {
        super.onRouteLoaded(success);
        isReady();
        // Once a route has loaded, the inherited renderer view is taken out of mainLayout and
        // released.
        if (renderer != null) {
            mainLayout.removeView(renderer);
            renderer = null;
        }
    }

    @Override
    public void onRapidNext() {
        canHide();
    }

    @Override
    public void onRapidPrevious() {
        isEmpty();
    }

    @Override
    public void onNavigateClicked(View v) {
        super.onNavigateClicked(v);
    }

    @Override
    public boolean stopNavigationIfActive() {
        // Outside navigation a back or stop request first clears the selection and counts as
        // handled; super only runs when nothing was selected or navigation is active.
        if (!isNavigating() && getSelectedItem() != null) {
            clearSelection();
            return true;
        }
        return super.stopNavigationIfActive();
    }

    @Override
    public void onNavigationStarted() {
    }

    @Override
    public void onNavigationStopped() {
    }

    public final void onReset() {
    }

    @Override
    public void selectOverlay(final Marker2 marker) {
        // Portal markers are ignored completely, before super sees them.
        if (marker instanceof PortalMarkerView) {
            return;
        }
        super.selectOverlay(marker);
        if (marker instanceof TextMarkerView){
            // Text markers are expected to carry a MapMarker location; the cast throws otherwise.
            MapMarker mapMarker = (MapMarker) marker.getLocation();

            if (selectedMarker != null) {
                MapMarker formerMapMarker = (MapMarker) selectedMarker.getLocation();
                // Picking a marker with the same uid as the current selection returns early,
                // skipping the label text update.
                if (mapMarker.uid.equals(formerMapMarker.uid)) {
                    return;
                }
            }
            selectedMarker = marker;
            setMarkerShown(true);
        } else if (marker == null) {
            selectedMarker = null;
            setMarkerShown(false);
            return;
        }

        // The label's travel area is the layout size minus 140 dp across and 130 dp down, the
        // maximum translations used by updateExtendPosition. For example, 1080 px wide at density
        // 3 gives 1080 - 420 = 660 px.
        areaWidth = mainLayout.getWidth() - ScreenUtil.dpToPx(getActivity(), 140f);
        areaHeight = mainLayout.getHeight() - ScreenUtil.dpToPx(getActivity(), 130f);

        markerExtendName.setText(marker.getLocation().getName());
        markerExtendDistance.setText(CoordUtil.formatDistance(marker.getDistance()));
    }

    public final void clearSelection() {
        selectOverlay(null);
    }

    /**
     * Returns true when the sensor check fails and a dialog is shown, false when the sensor is
     * present. The dialog cannot be cancelled, so its only way out is the quit button, which
     * finishes the activity.
     */
    public final boolean checkSensorAvailable() {
        boolean state = CoordUtil.isSensorAvailable(getActivity());
        if (state) {
            return false;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.check_sensor_message);
            builder.setPositiveButton(R.string.action_quit, this::onSensorDialogQuit);
            builder.setCancelable(false);
            builder.show();
            return true;
        }
    }

    public final void setLoading(boolean loading) {
    }

    public final void onSensorDialogQuit(DialogInterface dialogInterface, int i) {
        finishActivity();
    }

    public final boolean isReady() {
        return true;
    }

    public final boolean isLocked() {
        return true;
    }

    public final void updateLastPoint() {
        // Computed from getLocation(), not from the location passed to checkLocationChanged.
        lastPoint =
                MapUtils.toGridPoint(getLocation().getLatitude(),
                getLocation().getLongitude());
    }

    public final void checkLocationChanged(Location location) {
        Point current =
                MapUtils.toGridPoint(location.getLatitude(), location.getLongitude());
        // Grid points are compared, so movement within the same grid cell does not update
        // lastPoint.
        if (lastPoint == null || !lastPoint.equals(current)) {
            updateLastPoint();
        }
    }

    public final void setRouteTitle(String message) {
    }

    @Override
    public void onOverlayUpdated(Marker2 overlay) {
        super.onOverlayUpdated(overlay);
    }

    // places the extend layout along the screen edges according to the heading
    public final void updateExtendPosition() {
        // The heading relative to the default, minus 30 degrees, is wrapped once into 0..360 and
        // mapped to an edge: 0..90 moves down the left edge, 90..210 along the bottom, 210..300 up
        // the right edge, 300..360 back along the top. For example, a heading of 150 with default
        // 0 gives 120, so X = areaWidth / 120 * 30 = areaWidth / 4 and Y = areaHeight. Exactly 0,
        // 90, 210 or 300 match no branch and keep the previous translation.
        float tempHeading = getHeading() - getDefaultHeading() - 30f;
        tempHeading = tempHeading < 0 ? tempHeading + 360f : tempHeading;
        if (tempHeading > 0 && tempHeading < 90) {
            markerExtendLayout.setTranslationX(0);
            markerExtendLayout.setTranslationY(areaHeight /90f * tempHeading);
        } else if (tempHeading > 90 && tempHeading < 210) {
            markerExtendLayout.setTranslationX((areaWidth /120f) * Math.abs(90f - tempHeading));
            markerExtendLayout.setTranslationY(areaHeight);
        } else if (tempHeading > 210 && tempHeading < 300) {
            markerExtendLayout.setTranslationX(areaWidth);
            markerExtendLayout.setTranslationY(areaHeight /90f * (300f - tempHeading));
        } else if (tempHeading > 300 && tempHeading < 360) {
            markerExtendLayout.setTranslationX((areaWidth /60f) * Math.abs(360f - tempHeading));
            markerExtendLayout.setTranslationY(0);
        }
        markerExtendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerSelected(MapMarker loc) {
        setLoading(false);
        // Relies on getOverlays() being in the same order as getRoutePoints(), so one index finds
        // the overlay for the chosen point; unknown points are ignored.
        int index = getRoutePoints().indexOf(loc);
        if (index >= 0) {
            selectOverlay(getOverlays().get(index));
        }
    }

    @Override
    public void updateDeclination(Location location) {
        super.updateDeclination(location);
        Log.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "") + location);
        // lastLocation2 is null until the first refreshRoute, so the first usable update builds
        // the route.
        if (lastLocation2 == null) {
            refreshRoute();
        }
        checkLocationChanged(location);
        checkMoved(location);
    }

    public final void checkMoved(Location location) {
        if (!isNavigating() && lastLocation2 != null) {
            float[] results = new float[1];
            // distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(lastLocation2.getLatitude(), lastLocation2.getLongitude(),
                    location.getLatitude(), location.getLongitude(), results);

            if (results[0] > 1000) { //location moved 1km(1000m)
                if (getSelectedItem() != null) {
                    clearSelection();
                }
                refreshRoute();
            }
        }
    }

    @Override
    public void onHideRequested() {
        setLoading(false);
    }

    public final void refreshRoute() {
        // Without a current location nothing changes, and lastLocation2 keeps its previous value
        // for checkMoved.
        if (getLocation() != null) {
            lastLocation2 = getLocation();
            setRouteTitle(StringDecoder.decrypt("", ""));
            ensureNavTask();
        }
    }

    public final void ensureNavTask() {
        // navTask is created once and kept for later refreshes.
        if (navTask == null) {
            navTask = new PortalMarkerView(getActivity(), createJitteredPoint());
        }
    }

    // a point near the current location, shifted by a small random offset
    public final ArrowMarker createJitteredPoint() {
        // nextInt(100) gives 0..99, so each offset is (-50..49) / 100000 degrees, at most about
        // 0.0005. For example, 80 gives 30 / 100000 = 0.0003. getLocation() must be non-null here;
        // refreshRoute checks this.
        Random rand = new Random();
        float r1 = (rand.nextInt(100) - 50f) / 100000f;
        float r2 = (rand.nextInt(100) - 50f) / 100000f;
        return new ArrowMarker(StringDecoder.decrypt("", ""),
                getLocation().getLatitude() + r1,
                getLocation().getLongitude() + r2);
    }

    @Override
    public void onDeferredStart() {
        super.onDeferredStart();

        // The label is hidden when nothing is selected, when the selected item is already shown or
        // while navigating. Otherwise it is placed by heading, and any exception while positioning
        // is only printed.
        if (getSelectedItem() == null || getSelectedItem().isShown() || isNavigating()) {
            markerExtendLayout.setVisibility(View.GONE);
        } else {
            try {
                updateExtendPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setMarkerShown(boolean show) {
    }

    @Override
    public CameraPreview getCameraPreview() {
        FragmentActivity activity = getActivity();
        // Uses the host activity's camera preview when hosted by ArWalkNavActivity, otherwise the
        // inherited one.
        if (activity instanceof ArWalkNavActivity) {
            return ((ArWalkNavActivity) activity).getCameraPreview();
        } else {
            return super.getCameraPreview();
        }
    }

}
