/*
 * Runs an AR point-of-interest screen on top of NavigationFragment. A LocationHelper fix is
 * converted and passed to the base onLocation, and updateDeclination then starts nearby searches
 * through PoiSearcher. Those results go through onPoiResults and onSearchResults into
 * searchResults, and showMarkers turns them into TextMarkerView overlays. A sliding
 * FragmentSearchListMarker shows the same searchResults and reports picks back through the
 * MarkerCallback methods. Selecting an overlay hides the search bar and posts ArSelectEvent and
 * ListVisibilityEvent on EventBus, and onDeferredStart places an edge indicator for a selection
 * that is off screen. targetPage is set before each searchNearby call and copied into currentPage
 * only when a search returns results.
 */
package ck.anm.arcore.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import ck.anm.arcore.base.ArSelectEvent;
import ck.anm.arcore.base.SearchActivity;
import ck.anm.arcore.navigation.NavigationFragment;
import nav.arcore.util.PoiSearcher;

import routing.CoordUtil;
import event.ListVisibilityEvent;
import app.map.marker.GeoLocation;
import app.map.marker.Marker2;
import overlay.ArrowMarker;
import overlay.MapMarker;
import overlay.RouteLabelMarker;
import app.map.ui.PortalMarkerView;
import app.map.ui.TextMarkerView;
import app.location.MapUtils;
import app.location.ScreenUtil;
import androidx.core.content.ContextCompat;
import app.text.StringDecoder;
import app.user.UserManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.XXPermissions;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.databinding.ActivityArNaviBinding;
import com.belratec.travelerroute.databinding.ArNaviLayoutBinding;
import com.belratec.travelerroute.util.LocationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentARMain extends NavigationFragment implements FragmentSearchListMarker.MarkerCallback {


    /**
     * Center of the latest POI search, set by searchNearby. searchPois reads it, so it must be
     * non-null before searchPois runs. checkMovedAndSearch measures travel from it, and
     * updateDeclination treats null as no search yet.
     */
    public Location lastLocation3;

    public ActivityArNaviBinding activityBinding;
    public ArNaviLayoutBinding layoutBinding;
    
    public FrameLayout mainLayout;
    public FrameLayout listContainer;
    /**
     * Grid cell of the last refreshed user position. onUserLocationChanged compares against it, so
     * no refresh happens while the user stays in the same cell.
     */
    public Point lastUserPoint;
    public LinearLayout markerExtendLayout;

    /**
     * Page asked for by the next search; it reaches PoiSearcher through searchPois.
     */
    public int targetPage;
    public TextView markerExtendName;
    public TextView markerExtendDistance;
    public ImageView markerExtendLeft;
    public ImageView markerExtendDown;
    public ImageView markerExtendRight;
    public ImageView markerExtendUp;
    public PortalMarkerView markerLayer;
    /**
     * Both half sizes are computed in selectOverlay from mainLayout minus fixed dp margins. They
     * are the largest translations the edge indicator uses, and they stay zero until an eligible
     * overlay is selected.
     */
    public float radarHalfWidth;
    public float radarHalfHeight;
    /**
     * Last TextMarkerView selected, kept so that picking the POI with the same uid again does
     * nothing.
     */
    public Marker2 selectedMarker;
    public RotateAnimation rotateAnimation;



    public boolean paused = false;

    /**
     * Page of the last search that returned results; canHide and isEmpty step from it.
     */
    public int currentPage;
    /**
     * Time of the last accepted showListContainer call, used for its 500 ms debounce.
     */
    public long lastClickTime2 = 0;
    /**
     * Created on the first showListContainer call and reused after that.
     */
    public FragmentSearchListMarker searchListFragment;

    /**
     * Latest non-empty result set. onSearchResults replaces its contents, showMarkers builds
     * overlays from it, and the list fragment receives it.
     */
    public List<MapMarker> searchResults = new ArrayList<>();


    /**
     * Runs when the slide-out ends. It removes itself because later animate() calls reuse the same
     * ViewPropertyAnimator, and the show animation sets no listener, so a leftover listener would
     * hide the list again. It also resets translation so the next show starts from the original
     * position.
     */
    public class HideListListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            listContainer.animate().setListener(null);
            listContainer.setTranslationX(0f);
            listContainer.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Shows the list by scaling it from 0.1 to 1 over 200 ms, and hides it by sliding it left by
     * its width. The list fragment is created and placed in the container the first time through,
     * whichever direction is asked.
     */
    private void showListContainer(boolean visible) {

        long currentTime = System.currentTimeMillis();

        // ignore calls that come within 500 ms of the previous one
        if ((currentTime - lastClickTime2) < 500) {
            // The timestamp updates only on accepted calls. For example, calls at 0, 300 and 600
            // ms: 300 is dropped because 300 < 500, and 600 runs because 600 - 0 >= 500. A dropped
            // hide leaves the list as it was.
            return;
        }

        lastClickTime2 = currentTime;



        if (searchListFragment == null) {

            searchListFragment = FragmentSearchListMarker.newInstance();
            searchListFragment.setCallback(this);
            // toFront is false here; the second flag tells the list whether a keyword is in the
            // search box.
            searchListFragment.setMarkers(false, !isLabelEmpty(), searchResults);

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.list_fragment_container, searchListFragment);
                fragmentTransaction.commit();
            }
        }

        if (visible) {

            listContainer.setVisibility(View.VISIBLE);
            listContainer.setScaleX(0.1f);
            // The pivot sits one width to the left of the view. At scale 0.1 the left edge is at
            // -w + w*0.1 = -0.9w, so the list grows in from the left while widening.
            listContainer.setPivotX(-listContainer.getWidth());
            listContainer.animate()
                    .scaleX(1f)
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

        } else {
            // Scale is left at 1 here; the listener clears the translation once the slide ends.
            listContainer.animate()
                    .translationX(-listContainer.getWidth())
                    .setDuration(200)
                    .setListener(new HideListListener())
                    .start();
        }


    }



    /**
     * Handles SearchActivity's result, which openSearchActivity starts with request code 1. The
     * chosen keyword comes back as the Intent's action. Any selection is cleared, the search box
     * is updated, and a search restarts from page 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            String keyword = data.getAction();

            if (getSelectedItem() != null) {
                clearSelectedMarker();
            }

            // Clear-button visibility and text color depend on whether the keyword equals the
            // string StringDecoder yields for these arguments.
            if (StringDecoder.decrypt("", "").equals(keyword)) {

                activityBinding.ivClear.setVisibility(View.GONE);
                activityBinding.tvSearchContent.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));

            } else {

                activityBinding.ivClear.setVisibility(View.VISIBLE);
                activityBinding.tvSearchContent.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
            }


            activityBinding.tvSearchContent.setText(keyword);

            // A new keyword always starts from the first page.
            targetPage = 0;
            searchNearby();


            Drawable iconDrawable = getResources().getDrawable(ScreenUtil.getTypeIconRes(keyword));
            // mutate() gives this drawable its own state, so the white color filter does not
            // spread to other drawables loaded from the same resource.
            iconDrawable.mutate();
            iconDrawable.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_IN);


        }

        super.onActivityResult(requestCode, resultCode, data);
    }




    // Places the marker indicator on the radar edge that matches the selected item's bearing.
    private void updateMarkerExtendPosition() {

        // All four arrows are hidden first, so only the one picked below ends up visible.
        markerExtendLeft.setVisibility(View.INVISIBLE);
        markerExtendDown.setVisibility(View.INVISIBLE);
        markerExtendRight.setVisibility(View.INVISIBLE);
        markerExtendUp.setVisibility(View.INVISIBLE);

        float azimuth = getAzimuth();
        float defaultHeading = getDefaultHeading();

        // Bearing relative to the default heading, so 0 means straight along it.
        float azimuthInMap = azimuth - defaultHeading;

        float fov = 60;
        // Subtracts half of the 60 degree field of view and wraps negatives only. For example,
        // azimuth 10 and heading 0 give 10 - 30 = -20, then 340.
        float realDegree = azimuthInMap - (fov / 2);
        while (realDegree < 0f) {
            realDegree += 360f;
        }

        ImageView marker = null;

        // The four bands walk the screen rectangle: 0 to 90 runs down the left edge, 90 to 210
        // runs right along the bottom, 210 to 300 runs up the right edge, and 300 to 360 runs left
        // along the top.
        if (realDegree >= 0 && realDegree < 90) {

            float stepOffsetY = radarHalfHeight / 90f;
            markerExtendLayout.setTranslationX(0);
            // With radarHalfHeight 900 and realDegree 45, the step is 10, so the indicator sits
            // 450 px down the left edge.
            markerExtendLayout.setTranslationY(stepOffsetY * realDegree);


            marker = markerExtendLeft;

        } else if (realDegree >= 90 && realDegree < 210) {

            float stepOffsetX = radarHalfWidth / (210f - 90f);

            // With radarHalfWidth 600 and realDegree 150, the step is 600/120 = 5, so the offset
            // is 5 * 60 = 300 px along the bottom.
            float horizontalOffset = stepOffsetX * Math.abs(90f - realDegree);

            markerExtendLayout.setTranslationX(horizontalOffset);
            markerExtendLayout.setTranslationY(radarHalfHeight);

            marker = markerExtendDown;

        } else if (realDegree >= 210 && realDegree < 300) {

            float stepOffsetY = radarHalfHeight / 90f;

            float topOffsetY;

            // At 210 this gives the full height (bottom right), and at 300 it gives 0 (top right).
            topOffsetY = stepOffsetY * (300 - realDegree);

            markerExtendLayout.setTranslationX((float) radarHalfWidth);
            markerExtendLayout.setTranslationY(topOffsetY);

            marker = markerExtendRight;

        } else {

            // Only values from 300 to 360 set a position and choose the up arrow here; any larger
            // value leaves marker null.
            if (realDegree >= 300 && realDegree <= 360) {

                float stepOffsetX = radarHalfWidth / (360 - 300);

                // 300 maps to the full width (top right) and 360 maps to 0 (top left), so the top
                // edge is walked right to left.
                float offset = stepOffsetX * Math.abs(360 - realDegree);

                markerExtendLayout.setTranslationX(offset);
                markerExtendLayout.setTranslationY(0);


                marker = markerExtendUp;

            }

            markerExtendLayout.setVisibility(View.VISIBLE);
        }


        marker.setVisibility(View.VISIBLE);
        markerExtendLayout.setVisibility(View.VISIBLE);

    }









    /**
     * Converts the fix to a grid cell and refreshes only when there is no previous cell or the
     * cell has changed.
     */
    private void onUserLocationChanged(Location newLocation) {

        Point p = MapUtils.toGridPoint(newLocation.getLatitude(), newLocation.getLongitude());

        if (lastUserPoint == null || !lastUserPoint.equals(p)) {
            refreshUserPoint();
        }

    }

    /**
     * resetRadar does not read its argument.
     */
    private void initRadar() {
        resetRadar(1);
    }




    /**
     * Steps to the next result page. It refuses and returns false when the search box holds no
     * keyword. Otherwise it asks for currentPage + 1 and returns true. onRapidNext calls it.
     */
    @Override
    public boolean canHide() {

        if (isLabelEmpty()) {

            return false;
        }

        onMapLoaded();
        targetPage = currentPage + 1;
        searchNearby();

        return true;
    }


    /**
     * Steps to the previous page. It returns false on page 0 or when no keyword is set, so it
     * never requests page -1.
     */
    @Override
    public boolean isEmpty() {

        if (currentPage == 0 || isLabelEmpty()) {
            return false;
        }

        onMapLoaded();
        targetPage = currentPage - 1;
        searchNearby();

        return true;
    }


    /**
     * Opens the list only when it is not already visible, refreshing its contents first without
     * moving it to the front. A radar tap also lands here.
     */
    @Override
    public void onMapIdle() {

        if (listContainer.getVisibility() != View.VISIBLE) {

            updateSearchList(false);

            showListContainer(true);

        }
    }


    /**
     * Back handling in priority order: close the open list, defer to the base class while
     * navigating or with nothing selected, otherwise clear the selection. Returning true means
     * this fragment handled it.
     */
    @Override
    public boolean stopNavigationIfActive() {

        if (listContainer.getVisibility() == View.VISIBLE) {
            showListContainer(false);
        } else if (isNavigating() || getSelectedItem() == null) {
            return super.stopNavigationIfActive();
        } else {
            clearSelectedMarker();
        }

        return true;


    }

    @Override
    public void onActivityPaused() {

    }

    @Override
    public boolean isCameraSupported() {
        return false;
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * This fragment is itself registered, so its own ListVisibilityEvent(false) posts reach this
     * handler. That includes those from showPlaceholder, onNavigationStopped, showMarkers and
     * setSearchingState(true), and each one calls onNavigateClicked(null) on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListVisibilityEvent event) {

        if (!event.visible) {

            onNavigateClicked(null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both bindings and the cached views are created here, so the click handlers and updates
        // that use them rely on onCreateView having run.
        View view = inflater.inflate(R.layout.activity_ar_navi, container, false);
        activityBinding = ActivityArNaviBinding.bind(view);
        // The second binding wraps the same root view as the first, not a separately inflated
        // layout.
        layoutBinding = ArNaviLayoutBinding.bind(activityBinding.getRoot());

        mainLayout = view.findViewById(R.id.mainLayout);
        listContainer = view.findViewById(R.id.list_fragment_container);


        markerExtendLayout = view.findViewById(R.id.marker_extend_layout);
        markerExtendName = view.findViewById(R.id.marker_extend_name);
        markerExtendDistance = view.findViewById(R.id.marker_extend_distance);
        markerExtendLeft = view.findViewById(R.id.marker_extend_left);
        markerExtendDown = view.findViewById(R.id.marker_extend_down);
        markerExtendRight = view.findViewById(R.id.marker_extend_right);
        markerExtendUp = view.findViewById(R.id.marker_extend_up);

        return view;
    }



    /**
     * The radar spin stops on pause; onResume restarts it only when the radar image is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = false;

        stopRotation();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        // Lifecycle work is skipped when the activity is gone or closing, because the checks below
        // need a live activity.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }


        // Three permissions, given as decoded names, must all be granted before the permission
        // prompt is hidden; the prompt is never shown from here.
        boolean granted = XXPermissions.isGranted(activity, StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
        if (granted) {
            activityBinding.llOpenPermission.setVisibility(View.GONE);
        }

        if (activityBinding.ivRadar.getVisibility() == View.VISIBLE) {
            startRotation();
        } else {
            stopRotation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The permission prompt's text routes to the same back handling as onBackClick.
        activityBinding.layoutSearch.setOnClickListener(this::onSearchClick);
        activityBinding.ivClear.setOnClickListener(this::onClearClick);
        activityBinding.tvOpenPermission.setOnClickListener(this::onBackClick);
        activityBinding.ivRadar.setOnClickListener(this::onRadarClick);


        checkSensorAndPrompt();

        initRadar();

        // A single location request. Every later fix reaching updateDeclination comes through the
        // base class's onLocation.
        new LocationHelper(getActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // 处理定位结果
                try {

                    // The provider name is the location type number as text. CoordUtil converts
                    // the coordinates before use, radius becomes accuracy, and direction becomes
                    // bearing.
                    Location src = new Location(String.valueOf(location.getLocType()));
                    double[] result = new double[2];
                    CoordUtil.convertCoordinates(location.getLatitude(), location.getLongitude(), result);
                    src.setLatitude(result[0]);
                    src.setLongitude(result[1]);
                    src.setAltitude(location.getAltitude());
                    src.setAccuracy(location.getRadius());
                    src.setSpeed(location.getSpeed());
                    src.setBearing(location.getDirection());

                    FragmentARMain.this.onLocation(src);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).requestLocation();

    }

    @Override
    public void onReady() {
        super.onReady();
    }


    /**
     * Toggles the permission prompt and posts a matching ListVisibilityEvent. The false post comes
     * back to onEvent in this fragment.
     */
    @Override
    public void showPlaceholder(boolean show) {

        if (show) {

            activityBinding.llOpenPermission.setVisibility(View.VISIBLE);

            EventBus.getDefault().post(new ListVisibilityEvent(true));

        } else {

            activityBinding.llOpenPermission.setVisibility(View.GONE);

            EventBus.getDefault().post(new ListVisibilityEvent(false));
        }
    }


    @Override
    public void onRouteLoaded(boolean success) {
        super.onRouteLoaded(success);

        isRadarMode();

        // The renderer view is removed from mainLayout and the field nulled, so a later route load
        // skips the removal.
        if (renderer != null) {
            mainLayout.removeView(renderer);
            renderer = null;
        }
    }

    @Override
    public void onMapPaused() {

    }

    /**
     * Rapid next and previous map onto the page-stepping methods canHide and isEmpty.
     */
    @Override
    public void onRapidNext() {
        canHide();
    }

    @Override
    public void onRapidPrevious() {
        isEmpty();
    }

    @Override
    public void onNavigateClicked(View view) {
        super.onNavigateClicked(view);
    }

    /**
     * While navigating, the radar is hidden and its spin stopped; onNavigationStopped reverses
     * both.
     */
    @Override
    public void onNavigationStarted() {
        EventBus.getDefault().post(new ListVisibilityEvent(true));

        activityBinding.llRadar.setVisibility(View.GONE);

        stopRotation();
    }

    /**
     * Runs for every location update. The first fix (lastLocation3 still null) starts the initial
     * search. Then it refreshes the grid cell, checks distance moved, and refreshes the list if it
     * is open. showMarkers also calls it with the current location.
     */
    @Override
    public void updateDeclination(Location newLocation) {
        super.updateDeclination(newLocation);

        Log.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "") + newLocation);


        if (lastLocation3 == null) {
            searchNearby();
        }

        syncSelectedItem();

        onUserLocationChanged(newLocation);

        checkMovedAndSearch(newLocation);

        if (listContainer.getVisibility() == View.VISIBLE) {
            updateSearchList(false);
        }

    }

    /**
     * Outside navigation, a move of more than 1000 m from the last search center clears the
     * selection and searches again. That search resets lastLocation3, so distance is then measured
     * from the new point. For example, 1200 m triggers a search and 800 m does not. targetPage
     * keeps its current value.
     */
    private void checkMovedAndSearch(Location newLocation) {

        if (isNavigating()) {
            return;
        }

        if (lastLocation3 != null) {
            float[] result = new float[1];

            Location.distanceBetween(lastLocation3.getLatitude(), lastLocation3.getLongitude(), newLocation.getLatitude(), newLocation.getLongitude(), result);

            float distance = result[0];

            if (distance > 1000) {

                if (getSelectedItem() != null) {
                    clearSelectedMarker();
                }

                searchNearby();


            }

        }
    }

    public final void syncSelectedItem() {
        getSelectedItem();
    }





    @Override
    public void onNavigationStopped() {

        EventBus.getDefault().post(new ListVisibilityEvent(false));

        activityBinding.llRadar.setVisibility(View.VISIBLE);

        startRotation();
    }


    /**
     * Returns the MapMarker behind the selected overlay, or null when nothing is selected or the
     * location is another GeoLocation type.
     */
    public MapMarker getSelectedPoi() {

        Marker2 overlay = getSelectedItem();
        if (overlay != null) {
            GeoLocation item = overlay.getLocation();

            if (item instanceof MapMarker) {
                return (MapMarker) item;
            }
        }

        return null;
    }

    @Override
    public void selectOverlay(Marker2 ov) {

        // PortalMarkerView overlays are ignored entirely and never reach the base selection.
        if (ov instanceof PortalMarkerView) {
            return;
        }

        super.selectOverlay(ov);

        // A TextMarkerView must carry a MapMarker, because it is cast without a check. Reselecting
        // the same uid returns after the base call, without entering the searching state or
        // recomputing the radar sizes.
        if (ov instanceof TextMarkerView) {

            MapMarker e = (MapMarker) ov.getLocation();

            if (selectedMarker != null) {
                MapMarker selectedItem = (MapMarker) selectedMarker.getLocation();
                if (e.uid.equals(selectedItem.uid)) {
                    // the same POI is already selected
                    return;
                }
            }

            this.selectedMarker = ov;

            // Entering the searching state hides the search bar and posts ArSelectEvent(true).
            setSearchingState(true);

            onSearchFabClick2();

        } else if (ov == null) {

            // Clearing restores the search bar and returns before the radar sizes and labels,
            // which need a non-null overlay.
            this.selectedMarker = null;

            setSearchingState(false);

            return;

        }

        // For example, a 1080 px wide layout with 140 dp equal to 420 px gives radarHalfWidth 660.
        // Other non-null overlay types reach this step too.
        radarHalfWidth = mainLayout.getWidth() - ScreenUtil.dpToPx(getActivity(), 140f);
        radarHalfHeight = mainLayout.getHeight() - ScreenUtil.dpToPx(getActivity(), 130f);

        markerExtendName.setText(ov.getLocation().getName());
        markerExtendDistance.setText(CoordUtil.formatDistance(ov.getDistance()));

    }


    private boolean isRadarMode() {
        return true;
    }


    private boolean isLabelEmpty() {
        // True when the box text equals what StringDecoder.decrypt yields for these arguments.
        // That is the same call onClearClick uses to reset the text, so a cleared box counts as
        // empty.
        return TextUtils.equals(activityBinding.tvSearchContent.getText().toString(), StringDecoder.decrypt("", ""));
    }



    private void clearSelectedMarker() {
        selectOverlay(null);
    }


    /**
     * With sensors present, it calls onMapLoaded and returns false. Otherwise it shows a
     * non-cancelable dialog whose only button finishes the activity, and returns true.
     */
    private boolean checkSensorAndPrompt() {

        if (CoordUtil.isSensorAvailable(getActivity())) {
            onMapLoaded();
            return false;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.check_sensor_message);

        alertDialogBuilder.setPositiveButton(R.string.action_quit, this::onQuitClick);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();

        return true;
    }

    private void refreshUserPoint() {

        // The cell comes from getLocation(), not from the fix passed to onUserLocationChanged.
        lastUserPoint = MapUtils.toGridPoint(getLocation().getLatitude(), getLocation().getLongitude());

        getLocation();

    }


    /**
     * Does nothing without a location. An empty box searches a decoded default type with pageNums
     * 2 and pageSize 15; a keyword searches with 1 and 30. Results arrive asynchronously in
     * onPoiResults.
     */
    private void searchNearby() {

        if (getLocation() != null) {
            lastLocation3 = getLocation();

            onMapLoaded();

            String keyword = activityBinding.tvSearchContent.getText().toString().trim();

            if (isLabelEmpty()) {
                searchPois(StringDecoder.decrypt("", ""), 2, 15);

            } else {

                searchPois(keyword, 1, 30);

            }

            // The marker layer is created once, after the first search that has a location.
            ensureMarkerLayer();

        }
    }


    public final void onSearchCancel() {}

    public final void launchSearch() {

        openSearchActivity();
    }


    /**
     * Signature matches DialogInterface.OnClickListener so it can serve as the quit button in
     * checkSensorAndPrompt.
     */
    public final void onQuitClick(DialogInterface dialog, int which) {

        finishActivity();
    }


    private void onSearchQuery(String query) {}

    public final void onSearchClick(View view) {

        launchSearch();
    }

    /**
     * Resets the box text and color, then searches from page 0. With the label now empty,
     * searchNearby takes its default-type branch.
     */
    public final void onClearClick(View view) {

        activityBinding.ivClear.setVisibility(View.GONE);
        activityBinding.tvSearchContent.setText(StringDecoder.decrypt("", ""));
        activityBinding.tvSearchContent.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));

        targetPage = 0;
        searchNearby();
    }

    public final void onBackClick(View view) {

        stopNavigationIfActive();
    }

    /**
     * Tapping the radar opens the result list through onMapIdle.
     */
    public final void onRadarClick(View view) {

        onMapIdle();
    }

    public final void onSearchFabClick2() {
        getSelectedPoi();
    }

    /**
     * PoiSearcher hands back a raw List that is treated as PoiInfo items. Each item becomes a
     * MapMarker with name, coordinates, uid, tag and decoded type and subtitle. An exception stops
     * the loop, but markers built before it are still passed on.
     */
    public final void onPoiResults(List poiList) {

        List<MapMarker> marrs = new ArrayList<>();

        try {

            List<PoiInfo> ret = poiList;
            for (PoiInfo item : ret) {
                MapMarker marker = new MapMarker();
                marker.setCoordinates(item.getName(), item.getLocation().latitude, item.getLocation().longitude);

                marker.uid = item.getUid();
                marker.tag = item.getTag();

                marker.type = StringDecoder.decrypt("", "");
                marker.subtitle = StringDecoder.decrypt("", "");

                marrs.add(marker);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        onSearchResults(marrs);
    }

    /**
     * Hides the list and selects the overlay at the marker's index in getRoutePoints. This relies
     * on route points and overlays being parallel lists; a marker not found (index -1) selects
     * nothing.
     */
    @Override
    public void onMarkerSelected(MapMarker mm) {
        showListContainer(false);

        int index = getRoutePoints().indexOf(mm);
        if (index >= 0) {
            Marker2 ov = getOverlays().get(index);
            selectOverlay(ov);
        }
    }

    public final void updateSelectionState() {

        Marker2 item = getSelectedItem();
        if (item != null && !isNavigating() && item instanceof TextMarkerView) {

            boolean isRouteLabel = (MapMarker) item.getLocation() instanceof RouteLabelMarker;

        }

    }

    /**
     * After the base handling, the selection state is rechecked.
     */
    @Override
    public void onOverlaySelected(Marker2 overlay) {
        super.onOverlaySelected(overlay);
        updateSelectionState();
    }

    @Override
    public void onHideRequested() {
        showListContainer(false);
    }

    /**
     * Null picks are ignored; others go to the base selectPoint.
     */
    public void onItemSelected(MapMarker mm) {

        if (mm != null) {


            selectPoint(mm);


        }

    }

    public void onSelectionViewClick(View view) {
        updateSelectionState();
    }

    @Override
    public void onDeferredStart() {
        super.onDeferredStart();

        // The edge indicator is hidden with no selection, when the selection is already on screen
        // (isShown), or while navigating. Otherwise it is positioned, and any exception is
        // printed.
        if (getSelectedItem() == null || getSelectedItem().isShown() || isNavigating()) {
            markerExtendLayout.setVisibility(View.GONE);
        } else {

            try {
                updateMarkerExtendPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * A new PoiSearcher is made for each call. The center comes from lastLocation3 and the page
     * from targetPage, and onPoiResults receives the results.
     */
    public final void searchPois(String type, int pageNums, int pageSize) {

        LatLng latLng = new LatLng(lastLocation3.getLatitude(),
                lastLocation3.getLongitude());

        PoiSearcher poiSearcher = new PoiSearcher(this::onPoiResults);
        poiSearcher.searchNearby(latLng, type, targetPage, pageNums, pageSize);
    }

    /**
     * Builds a fresh animation on each call: one linear turn per second around the image center,
     * repeated forever. startAnimation replaces whatever animation the view had.
     */
    public final void startRotation() {

        try {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            activityBinding.ivRadar.startAnimation(rotateAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels and drops the reference; the null check makes repeated calls harmless.
     */
    public final void stopRotation() {

        try {

            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateAnimation = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing opens unless UserManager reports free quota. Request code 1 is the one
     * onActivityResult checks.
     */
    public final void openSearchActivity() {

        if (!UserManager.INSTANCE.hasFreeQuotaOne(true)) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 1);
    }

    private void ensureMarkerLayer() {

        if (markerLayer == null) {
            markerLayer = new PortalMarkerView(getActivity(), createRandomCenter());
        }
    }

    /**
     * nextInt(100) gives 0 to 99, so each delta is -50 to 49 over 100000, about ±0.0005 degrees,
     * or roughly 55 m in latitude. deltaX shifts latitude and deltaY shifts longitude.
     */
    private ArrowMarker createRandomCenter() {

        Random rand = new Random();
        float deltaX = rand.nextInt(100) - 50;
        float deltaY = rand.nextInt(100) - 50;

        deltaX /= 100000f;
        deltaY /= 100000f;

        return new ArrowMarker(StringDecoder.decrypt("", ""), getLocation().getLatitude() + deltaX, getLocation().getLongitude() + deltaY);
    }

    /**
     * Adds one TextMarkerView per result, then runs updateDeclination with the current location.
     * It turns off the static navigation flag, shows and spins the radar, and posts
     * ListVisibilityEvent(false), which reaches this fragment's onEvent.
     */
    public final void showMarkers() {

        ArrayList<Marker2> markers = new ArrayList<>();
        for (MapMarker resultMarker : searchResults) {
            markers.add(new TextMarkerView(getActivity(), resultMarker));
        }

        if (markers.size() > 0) {
            addOverlays(markers);
        }

        updateDeclination(getLocation());
        NavigationFragment.sNavigationEnabled = false;
        getArView().setRadarVisible(true);

        activityBinding.llRadar.setVisibility(View.VISIBLE);

        EventBus.getDefault().post(new ListVisibilityEvent(false));

        startRotation();


        // isRadarMode returns true, so the radar view is placed at 130 dp.
        if (isRadarMode()) {
            getArView().setRadarViewY(ScreenUtil.dpToPx(getActivity(), 130));
        } else {
            getArView().setRadarViewY(ScreenUtil.dpToPx(getActivity(), 46));
        }

        // The selection is cleared before a lone result is auto-selected, so a fresh result set
        // never keeps an old selection.
        clearSelectedMarker();


        if (markers.size() == 1) {
            selectOverlay(markers.get(0));
        }


    }

    /**
     * The search bar is restored first. Non-empty results commit targetPage as currentPage, remove
     * other overlays and replace searchResults. Empty results keep the previous results and page,
     * and only show a toast. Either way the list is refreshed and brought to the front.
     */
    public final void onSearchResults(List<MapMarker> list) {

        setSearchingState(false);

        if (list.size() > 0) {
            currentPage = targetPage;

            removeNonMarkerOverlays();

            searchResults.clear();
            searchResults.addAll(list);
            showMarkers();

            if (!StringDecoder.decrypt("", "").equals(activityBinding.tvSearchContent.getText().toString())) {
                ToastUtils.showShort(StringDecoder.decrypt("", ""));
            }
        } else {
            ToastUtils.showShort(StringDecoder.decrypt("", ""));
        }

        updateSearchList(true);
    }

    /**
     * The argument is not read, and ScreenUtil.isAprilFool's result is discarded.
     */
    public final void resetRadar(int y) {

        ScreenUtil.isAprilFool();

    }

    /**
     * Posts ArSelectEvent with the flag. When true, it also posts ListVisibilityEvent(false) and
     * hides the search bar; when false, it shows the bar again.
     */
    private void setSearchingState(boolean y) {

        EventBus.getDefault().post(new ArSelectEvent(y));

        if (y) {

            EventBus.getDefault().post(new ListVisibilityEvent(false));

            activityBinding.layoutSearch.setVisibility(View.GONE);
        } else {

            activityBinding.layoutSearch.setVisibility(View.VISIBLE);
        }

    }

    public final void updateSearchList(boolean toFront) {

        // Does nothing until showListContainer has created the list fragment.
        if (searchListFragment != null) {

            searchListFragment.setMarkers(toFront, !isLabelEmpty(), searchResults);
        }
    }
}
