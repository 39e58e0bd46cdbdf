package com.belratec.travelerroute.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.databinding.ActivityMapPreviewBinding;
import com.belratec.travelerroute.databinding.ViewMarker5Binding;
import com.belratec.travelerroute.db.TripDatabase;
import com.belratec.travelerroute.db.TripDayEntity;
import com.belratec.travelerroute.db.TripLocationEntity;
import com.belratec.travelerroute.ui.view.TabRadioGroup;
import com.belratec.travelerroute.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;

import kotlin.jvm.functions.Function1;

import statusbar.StatusBarUtils;

/**
 * 行程地图预览页面
 * <p>
 * Displays a Baidu map with a named marker for every location saved in the trip.
 * A day-tab bar allows the user to toggle between:
 * <ul>
 *   <li>Tab 0 – {@link #showAllDays()}</li>
 *   <li>Tab N – {@link #showDay(int)} with index N - 1</li>
 * </ul>
 * </p>
 */
public class MapPreviewActivity extends BaseActivity<ActivityMapPreviewBinding> {

    // region ===== Constants =====

    /** Marker background drawables cycled per location (index % length). */
    public final int[] markerBackgrounds = {
            R.drawable.shape_marker_bg1,
            R.drawable.shape_marker_bg2,
            R.drawable.shape_marker_bg3
    };

    // endregion

    // region ===== Data =====

    /** All trip days with their locations, loaded in {@link #initViews()}. */
    public List<TripDayEntity> allDays;

    /** Trip days loaded from the database; one tab is added per day. */
    public List<TripDayEntity> selectedDays;

    /** The Baidu Overlay objects currently drawn on the map. */
    public final ArrayList<Overlay> dayMarkers = new ArrayList<>();

    // endregion

    public static void showAllDaysOf(MapPreviewActivity activity) {
        activity.showAllDays();
    }

    public static void showDayOf(MapPreviewActivity activity, int dayIndex) {
        activity.showDay(dayIndex);
    }

    private void onBackClick(View v) {
        finish();
    }

    /** Redraws the markers and moves the camera to the first location. */
    private void onLocateClick(View v) {
        drawMarkers();
    }

    /**
     * Called when the user selects the first tab (index 0); does nothing yet.
     */
    public final void showAllDays() {
    }

    /**
     * Called when the user selects a day tab; does nothing yet.
     *
     * @param dayIndex zero-based day index
     */
    public final void showDay(int dayIndex) {
    }

    // ===== Baidu Map Helpers =====

    /**
     * Clears all existing markers, then adds a new marker for every location
     * in {@link #allDays}.
     *
     * <p>Each marker displays the location name inside a color-cycled badge;
     * the camera is centered on the first valid coordinate.</p>
     */
    public final void drawMarkers() {
        // Remove previous markers
        if (!dayMarkers.isEmpty()) {
            getBinding().mapView.getMap().removeOverLays(dayMarkers);
            dayMarkers.clear();
        }

        if (allDays == null) return;

        ViewMarker5Binding markerBinding = ViewMarker5Binding.inflate(getLayoutInflater());
        LatLng firstLatLng = null;
        int index = 0;

        for (TripDayEntity tripDayEntity : allDays) {
            for (TripLocationEntity location : tripDayEntity.getTripLocationEntityList()) {
                if (location.getLng() != 0 && location.getLat() != 0) {

                    // Remember first valid point to center the camera
                    if (firstLatLng == null) {
                        firstLatLng = new LatLng(location.getLat(), location.getLng());
                    }

                    // Build and configure the marker bitmap
                    markerBinding.tvName.setText(location.getName());
                    markerBinding.getRoot().setBackgroundResource(
                            markerBackgrounds[index % markerBackgrounds.length]);
                    index++;

                    BitmapDescriptor icon = BitmapDescriptorFactory.fromView(
                            markerBinding.getRoot());

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(location.getLat(), location.getLng()))
                            .icon(icon);

                    Overlay overlay = getBinding().mapView.getMap().addOverlay(markerOptions);
                    dayMarkers.add(overlay);
                }
            }
        }

        // Move camera to the first location
        if (firstLatLng != null) {
            getBinding().mapView.getMap().animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder()
                                    .target(firstLatLng)
                                    .zoom(12)
                                    .build()));
        }
    }

    /**
     * Initializes the day-selector tab bar.
     * <ul>
     *   <li>First tab → {@link #showAllDays()}</li>
     *   <li>One subsequent tab per trip day → {@link #showDay(int)}</li>
     * </ul>
     */
    public final void initDayTabs() {
        TabRadioGroup tabs = getBinding().radioGroup;
        tabs.addTab(new TabRadioGroup.Tab(
                StringDecoder.decrypt("", "")));
        selectedDays = TripDatabase.getDatabase().getTripDao().getDaysWithLocations(
                MyApp.getInstance().getViewModel().getCurrentProject());

        for (int i = 0; i < selectedDays.size(); i++) {
            tabs.addTab(new TabRadioGroup.Tab(
                    StringDecoder.decrypt("", "") +
                            (i + 1) +
                            StringDecoder.decrypt("", "")));
        }
        tabs.commit();
        tabs.selectTab(0);
    }

    // region ===== BaseActivity Contract =====

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityMapPreviewBinding> getBindingInflater() {
        return ActivityMapPreviewBinding::inflate;
    }

    // endregion

    @Override
    public void initViews() {
        super.initViews();
        // Load locations from ViewModel; bail out early if none found
        allDays = MyApp.getInstance().getViewModel().getDays();
        if (allDays == null) {
            ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
            finish();
            return;
        }

        // Render all-day markers by default
        drawMarkers();

        initDayTabs();
    }

    // region ===== Lifecycle =====

    @Override
    public void initData() {
        // Transparent status bar
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, Boolean.FALSE);

        // Apply top margin equal to status bar height so views don't overlap it
        ViewGroup.LayoutParams actionBarLp = getBinding().layoutActionBar.getLayoutParams();
        if (actionBarLp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) actionBarLp).topMargin = BarUtils.getStatusBarHeight();
        }

        // ── Action Bar ────────────────────────────────────────────────────────
        getBinding().ivBack.setOnClickListener(this::onBackClick);
        getBinding().ivRefresh.setOnClickListener(this::onLocateClick);

        // ── Map ───────────────────────────────────────────────────────────────
        getBinding().mapView.showZoomControls(false);
        getBinding().mapView.setLogoPosition(LogoPosition.logoPostionCenterTop);

        // ── Day Tab Bar ───────────────────────────────────────────────────────
        TabRadioGroup tabGroup = getBinding().radioGroup;
        tabGroup.setAutoWidth(true);
        tabGroup.setCheckTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        tabGroup.setUnCheckTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        tabGroup.setTextSize(14);
        tabGroup.setTextPaddingLeft(SizeUtils.dp2px(20));
        tabGroup.setTextPaddingRight(SizeUtils.dp2px(20));
        tabGroup.setTextPaddingTop(SizeUtils.dp2px(6));
        tabGroup.setTextPaddingBottom(SizeUtils.dp2px(6));
        tabGroup.setCheckBg(R.drawable.shape_bg20);
        tabGroup.setUnCheckBg(R.drawable.shape_bg21);
        tabGroup.setCheckTextTypeface(Typeface.DEFAULT_BOLD);
        tabGroup.setUnCheckTextTypeface(Typeface.DEFAULT);
        tabGroup.setMarginLeft(SizeUtils.dp2px(5));
        tabGroup.setMarginRight(SizeUtils.dp2px(5));
        tabGroup.setBindScrollView(getBinding().scrollView);
        tabGroup.setOnTabSelectedListener(new TabRadioGroup.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull RadioGroup group, int checkedId,
                                      @NonNull RadioButton checkButton, int position) {
                super.onTabSelected(group, checkedId, checkButton, position);
                // position 0 = first tab; position N = day index N - 1
                if (position == 0) {
                    MapPreviewActivity.showAllDaysOf(MapPreviewActivity.this);
                } else {
                    MapPreviewActivity.showDayOf(MapPreviewActivity.this, position - 1);
                }
            }
        });

    }

    // endregion
}
