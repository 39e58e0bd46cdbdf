/*
 * Drives a satellite map screen where the user pans to a point, sees its coordinates and
 * reverse-geocoded address, and opens a street-level view of the map centre. initViews configures
 * the map and wires the buttons, and afterViewCreated then builds the location helper, the marker
 * listener and the geocoder. Every finished map move updates the coordinate labels, starts a
 * reverse geocode and advances the street-view button icon. Address search returns through an
 * activity-result launcher that recentres the map. Opening the street view is gated by UserManager
 * and either checks the point with the server and shows a web page, or launches the panorama
 * viewer directly.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.lbsapi.panodemo.PanoDemoMain;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.permissions.XXPermissions;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseFragment;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.CheckStreetScapeResultBean;
import com.belratec.travelerroute.databinding.FragmentStreetscapeBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.map.MapStatusChangeListener;
import com.belratec.travelerroute.map.ReverseGeoListener;
import com.belratec.travelerroute.ui.activity.AddressSearchActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.ScenicDetailsActivity;
import com.belratec.travelerroute.ui.activity.WebActivity;
import com.belratec.travelerroute.util.ActivityResultUtils;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.LocationHelper;
import com.belratec.travelerroute.util.PermissionPopupHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import app.user.UserManager;

import app.text.StringDecoder;

import kotlin.jvm.functions.Function3;

public class StreetScapeFragment extends BaseFragment<FragmentStreetscapeBinding> {
    public BaiduMap baiduMap;
    public GeoCoder geoCoder;
    public LocationHelper locationHelper;
    /**
     * Most recent fix from the location helper; it stays null until the first fix arrives, and
     * both moveMapToLocation and onSearchClick tolerate that.
     */
    public BDLocation lastLocation = null;
    /**
     * Icons that the street-view button cycles through, one step per finished map move.
     */
    public final int[] icons = {
            R.mipmap.street_scape_icon1,
            R.mipmap.street_scape_icon2,
            R.mipmap.street_scape_icon3,
            R.mipmap.street_scape_icon4,
            R.mipmap.street_scape_icon5
    };
    /**
     * Position in icons of the next icon to show; the map listener keeps it in the range 0 to
     * icons.length - 1.
     */
    public int iconIndex = 0;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> addressLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onAddressResult);

    /**
     * Only the geocoder is released here; the map view gets its destroy call from the lifecycle
     * observer added in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    /**
     * The map view receives its create call before the base class's onViewCreated runs, and is
     * skipped when no binding exists yet.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getBinding() != null) {
            getBinding().mapView.onCreate(view.getContext(), savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Updates the my-location dot and animates the camera to the fix at zoom 18; a null location,
     * such as before the first fix, does nothing.
     */
    private void moveMapToLocation(BDLocation location) {
        if (location == null) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);
        MapStatus.Builder builder = new MapStatus.Builder().target(latLng);
        builder.zoom(18.0F);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Animates the camera to the chosen address at zoom 18, without touching the my-location dot,
     * and does nothing before initViews has set baiduMap.
     */
    private void moveMapToAddress(AddressBean address) {
        if (baiduMap != null) {
            MapStatus.Builder builder = new MapStatus.Builder()
                    .target(new LatLng(address.getLat(), address.getLng()))
                    .zoom(18.0F);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Handles the address search result: it parses the JSON extra into an AddressBean and
     * recentres the map on it.
     */
    private void onAddressResult(ActivityResult result) {
        if (!ActivityResultUtils.isResultOkStrict(result, true)) {
            return;
        }
        String json = result.getData().getStringExtra(StringDecoder.decode("", ""));
        AddressBean address = GsonUtil.INSTANCE.fromJson(json, AddressBean.class);
        if (address != null) {
            // The move is posted to the UI thread 400 ms later instead of running at once; a null
            // parse result skips it.
            ThreadUtils.runOnUiThreadDelayed(() -> moveMapToAddress(address), 400L);
        }
    }

    /**
     * Jumps to the last known fix at once, then asks for location permissions; when they are
     * granted, a fresh fix is requested unless one is already loading.
     */
    private void onLocateClick(View v) {
        moveMapToLocation(lastLocation);
        PermissionPopupHelper.INSTANCE.requestPermissionSet3WithCallback(v.getContext(), new PermissionPopupHelper.Callback() {
            @Override
            public void onSuccess() {
                // A null or false loading state both fall through to a new request; only TRUE
                // shows the toast.
                if (locationHelper.loadingState.getValue() == Boolean.TRUE) {
                    ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
                } else {
                    locationHelper.requestLocation();
                }
            }
        });
    }

    private void onZoomInClick(View v) {
        if (baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    private void onZoomOutClick(View v) {
        if (baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Returns the camera to the same fixed target and zoom 6 that initViews uses for the first map
     * status.
     */
    private void onDefaultCityClick(View v) {
        if (baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder()
                            .zoom(6.0F)
                            .target(new LatLng(30.467448, 109.806538))
                            .build()
            ));
        }
    }

    /**
     * Opens address search only when UserManager allows content access, and passes the city of the
     * last fix when one is known and non-empty.
     */
    private void onSearchClick(View v) {
        if (!UserManager.INSTANCE.canAccessContent(true)) return;
        Intent intent = new Intent(getActivity(), AddressSearchActivity.class);
        if (lastLocation != null) {
            String city = lastLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                intent.putExtra(StringDecoder.decode("", ""), city);
            }
        }
        addressLauncher.launch(intent);
    }

    /**
     * Opens the street view for the current map centre, the point shown in tvLat and tvLng.
     */
    private void onStreetViewClick(View v) {
        openStreetScape(baiduMap.getMapStatus().target);
    }

    private void onStreetViewButtonClick(View v) {
        openStreetScape(baiduMap.getMapStatus().target);
    }

    /**
     * Shared by the latitude, longitude and address labels; it copies the tapped label's text,
     * using the current time in milliseconds as the clip label.
     */
    public final void onCopyTextClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            ClipboardUtils.copyText(String.valueOf(System.currentTimeMillis()), textView.getText().toString());
            ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initViews() {
        // Forwards the fragment's pause, resume and destroy events to the map view, which needs
        // them to manage its rendering.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (getBinding() != null) getBinding().mapView.onDestroy();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                if (getBinding() != null) getBinding().mapView.onPause();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (getBinding() != null) {
                    getBinding().mapView.onResume();
                    // Runs on every resume, so the top banner hides as soon as the user becomes
                    // VIP, for example after returning from PayActivity.
                    getBinding().llStreetTop
                            .setVisibility(UserManager.INSTANCE.checkVip() ? View.GONE : View.VISIBLE);
                }
            }
        });
        StreetScapeFragment self = this;
        getBinding().mapView.showZoomControls(false);
        baiduMap = getBinding().mapView.getMap();
        // Fires after each pan or zoom ends; it refreshes the labels and the address, then steps
        // the icon index.
        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener() {
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (getBinding() != null) {
                    if (mapStatus != null) {
                        // The icon is chosen before the index is advanced, and the modulo keeps
                        // any stored value in range.
                        getBinding().ivToStreetScape1.setImageResource(icons[iconIndex % icons.length]);
                        // Coordinates are cast to float before display, which shortens the shown
                        // digits.
                        getBinding().tvLat.setText(String.valueOf((float) mapStatus.target.latitude));
                        getBinding().tvLng.setText(String.valueOf((float) mapStatus.target.longitude));
                        reverseGeocode(mapStatus.target);
                    }
                }
                // The street-scape button icon changes on every finished map move
                self.iconIndex++;
                // Wraps the index: with five icons, index 4 shows the fifth icon, becomes 5 and is
                // reset to 0.
                if (iconIndex >= icons.length) {
                    iconIndex = 0;
                }
            }
        });
        // Satellite imagery plus a my-location layer that follows no heading and draws the
        // direction arrow.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration.Builder configBuilder = new MyLocationConfiguration.Builder(
                MyLocationConfiguration.LocationMode.NORMAL, true);
        configBuilder.enableDirection = true;
        MyLocationConfiguration config = configBuilder.build();
        baiduMap.setMyLocationConfiguration(config);
        // Initial camera: the fixed target at zoom 6, set without animation.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom(6.0F)
                .target(new LatLng(30.467448, 109.806538))
                .build()));
        // Rotation and tilt gestures are turned off, so the map stays flat and north-up.
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        getBinding().ivLocation.setOnClickListener(self::onLocateClick);
        getBinding().ivScaleBig.setOnClickListener(self::onZoomInClick);
        getBinding().ivScaleSmall.setOnClickListener(self::onZoomOutClick);
        getBinding().ivReset.setOnClickListener(self::onDefaultCityClick);
        getBinding().layoutSearch.setOnClickListener(self::onSearchClick);
        getBinding().ivToStreetScape1.setOnClickListener(self::onStreetViewClick);
        getBinding().ivToStreetScape2.setOnClickListener(self::onStreetViewButtonClick);
        getBinding().tvLat.setOnClickListener(self::onCopyTextClick);
        getBinding().tvLng.setOnClickListener(self::onCopyTextClick);
        getBinding().tvAddress.setOnClickListener(self::onCopyTextClick);
        // The top banner opens the payment screen.
        getBinding().llStreetTop.setOnClickListener(v -> {
            startActivity(new Intent(v.getContext(), PayActivity.class));
        });
    }

    /**
     * Must run after initViews, because it uses baiduMap, which initViews assigns.
     */
    @Override
    public void afterViewCreated() {
        StreetScapeFragment self = this;
        // Each new fix is stored in lastLocation and recentres the map, and a missing fix only
        // shows a toast.
        locationHelper = new LocationHelper(getActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                lastLocation = location;
                moveMapToLocation(lastLocation);
            }

            @Override
            public void onLocationUnavailable() {
                ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
            }
        });
        // The map's marker clicks are routed to onMarkerClick.
        baiduMap.setOnMarkerClickListener(marker -> self.onMarkerClick(marker));
        // A fix is requested at start only if both permissions are already granted; otherwise the
        // user must tap the locate button, which prompts for them.
        if (XXPermissions.isGranted(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
            locationHelper.requestLocation();
        }
        // The geocoder exists only from here on, so map moves that finish earlier are ignored by
        // the null check in reverseGeocode.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // On a null result or any error the address label keeps its previous text;
                // otherwise the formatted POI address is preferred and the plain address is the
                // fallback.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    String formatted = reverseGeoCodeResult.getFormattedPoiAddress();
                    if (TextUtils.isEmpty(formatted)) {
                        formatted = reverseGeoCodeResult.getAddress();
                    }
                    getBinding().tvAddress.setText(formatted);
                }
            }
        });
    }

    /**
     * Asks for the address of one point, with one result per page and a 1000 m search radius; the
     * reply arrives asynchronously in the listener set in afterViewCreated.
     */
    public final void reverseGeocode(LatLng latLng) {
        if (geoCoder != null) {
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(latLng)
                    .newVersion(1)
                    .pageNum(1)
                    .pageSize(1)
                    .radius(1 * 1000));
        }
    }

    /**
     * Users without content access stop here before either street-view path runs.
     */
    public final void openStreetScape(LatLng latLng) {
        if (!UserManager.INSTANCE.canAccessContent(true)) return;
        UserManager userManager = UserManager.INSTANCE;
        // Depending on the configured streetscape mode, open a checked web page or the panorama viewer
        if (userManager.getSystemConfig() != null && StringDecoder.decode("", "").equals(userManager.getSystemConfig().getStreetscape())) {
            showLoading(StringDecoder.decode("", ""));
            // A loading indicator covers the server check; onRequestEnd dismisses it whether the
            // call succeeds or fails.
            RetrofitClient.getInstance().getService()
                    .checkScenic(latLng.latitude, latLng.longitude)
                    .enqueue(new LifecycleAwareCallback<CheckStreetScapeResultBean>() {
                        @Override
                        public void onSuccess(@Nullable DecryptIntercept.ResponseBean<CheckStreetScapeResultBean> response) {
                            WebActivity.openUrlWithTitle(getActivity(), response.objResult.getHttpUrl(), StringDecoder.decode("", ""));
                            // In this branch a free use is recorded only after the web page has
                            // opened.
                            userManager.recordFreeUseThree();
                        }

                        @Override
                        public void onError(int code, @Nullable String errorMsg) {
                            // Failure toasts are filtered by code through shouldShowError.
                            if (shouldShowError(code)) {
                                ToastUtils2.INSTANCE.show(errorMsg);
                            }
                        }

                        @Override
                        public void onRequestEnd() {
                            dismissLoading();
                        }
                    });
        } else {
            // Panorama branch: one integer flag plus the longitude and latitude go as extras, and
            // a free use is recorded right after the launch.
            Intent intent = new Intent(getActivity(), PanoDemoMain.class);
            intent.putExtra(StringDecoder.decode("", ""), 1);
            intent.putExtra(StringDecoder.decode("", ""), latLng.longitude);
            intent.putExtra(StringDecoder.decode("", ""), latLng.latitude);
            startActivity(intent);
            userManager.recordFreeUseThree();
        }
    }

    /**
     * Opens the scenic detail screen for a marker whose extra info carries a non-empty id; markers
     * without one are ignored.
     */
    public final boolean onMarkerClick(Marker marker) {
        BaseBundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            String id = extraInfo.getString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(id)) {
                startActivity(
                        new Intent(getActivity(), ScenicDetailsActivity.class)
                                .putExtra(StringDecoder.decode("", ""), id)
                                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            }
        }
        // Returning true consumes the click, so the map skips its default marker handling even for
        // markers without an id.
        return true;
    }

    /**
     * Gives the base class the generated binding's inflate method, which takes the inflater, the
     * parent and the attach flag.
     */
    @Override
    @NonNull
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentStreetscapeBinding> getBindingInflater() {
        return FragmentStreetscapeBinding::inflate;
    }
}
