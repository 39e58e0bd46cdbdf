/*
 * Shows a Baidu map with scenic-spot markers, the user's location layer and zoom, home, locate,
 * back and search controls. initViews obtains the map, wires the buttons and lifecycle forwarding,
 * and schedules a click on the reset button 200 ms later. afterViewCreated then creates the marker
 * handler and LocationHelper, which use that map, and starts marker loading. addScenicMarkers
 * fetches the spot list once through loadScenicSpots and then builds one image-based marker per
 * spot. Marker taps open the spot's details when the quota check passes, and a search result
 * animates the camera to the chosen address.
 */
package com.belratec.travelerroute.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.belratec.travelerroute.base.BaseFragment;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.ScenicSpotData;
import com.belratec.travelerroute.databinding.FragmentCloudTravelBinding;
import com.belratec.travelerroute.databinding.ViewBitmapBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.activity.AddressSearchActivity;
import com.belratec.travelerroute.ui.activity.ScenicDetailsActivity;
import com.belratec.travelerroute.util.ActivityResultUtils;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.LocationHelper;
import com.belratec.travelerroute.util.CollisionStrategyHandler;
import com.belratec.travelerroute.util.PermissionPopupHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import app.text.StringDecoder;
import app.user.UserManager;

import java.util.ArrayList;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function3;

public class CloudTravelFragment extends BaseFragment<FragmentCloudTravelBinding> {
    /**
     * Set in initViews; the button handlers null-check it, but afterViewCreated and
     * moveMapToLocation use it directly, so initViews must run before them.
     */
    public BaiduMap baiduMap;
    /**
     * Latest fix from LocationHelper; while it is null, the locate button does not move the map
     * and search launches without a city.
     */
    public BDLocation lastLocation = null;
    public CollisionStrategyHandler overlayManager;
    public LocationHelper locationHelper;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getBinding() != null) {
            getBinding().mapView.onCreate(view.getContext(), savedInstanceState);
        }
        //先调 onCreate，再调 super
        super.onViewCreated(view, savedInstanceState);
    }

    private void onLocateClick(View v) {
        // Recenters at once on the last known fix, then asks for a new one after permissions are
        // granted; if a request is already loading, a toast is shown instead of starting another.
        moveMapToLocation(lastLocation);

        PermissionPopupHelper.INSTANCE.requestPermissionSet3WithCallback(v.getContext(), new PermissionPopupHelper.Callback() {
            @Override
            public void onSuccess() {
                // Comparing with Boolean.TRUE treats a null or false loading state as idle.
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

    private void onHomeClick(View v) {
        if (baiduMap != null) {
            // Fixed home view at zoom 7; triggerLocate also reaches this method, so the startup
            // view matches the home button.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .zoom(7)
                    .target(new LatLng(31.238773, 115.421738))
                    .build();
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.animateMapStatus(statusUpdate);
        }
    }

    private void onCloseClick(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish(); // 关闭整个Activity
        }
    }

    private void onSearchClick(View v) {
        Intent intent = new Intent(getActivity(), AddressSearchActivity.class);
        if (lastLocation != null) {
            String cityName = lastLocation.getCity();
            if (!TextUtils.isEmpty(cityName)) {
                // The city extra is added only when a fix exists and its city is non-empty.
                intent.putExtra(StringDecoder.decode("", ""), cityName);
            }
        }
        addressLauncher.launch(intent);
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onAddressResult
            );

    /**
     * 触发复位按钮操作
     */
    private void triggerLocate() {
        if (getBinding() != null) {
            // Clicking ivReset runs onHomeClick, not a location request.
            getBinding().ivReset.performClick();
        }
    }

    /**
     * 初始化标记管理、LocationHelper，并加载景点标记
     */
    @Override
    public void afterViewCreated() {
        // Built from baiduMap, so it depends on initViews having already assigned the map.
        overlayManager = new CollisionStrategyHandler(baiduMap);
        locationHelper = new LocationHelper(getActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocationUnavailable() {
                ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
            }

            @Override
            public void onLocationReceived(BDLocation location) {
                lastLocation = location;
                moveMapToLocation(lastLocation);
            }
        });
        baiduMap.setOnMarkerClickListener(CloudTravelFragment.this::onMarkerClick);
        // On the first call scenicSpots is null, so this starts the network fetch, and markers are
        // drawn when it returns.
        addScenicMarkers();
    }

    /**
     * 初始化地图、设置按钮点击
     */
    @Override
    public void initViews() {
        // The map view needs the host lifecycle's pause, resume and destroy forwarded to it; each
        // call is skipped once the binding is gone.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (getBinding() != null) {
                    getBinding().mapView.onDestroy();
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                if (getBinding() != null) {
                    getBinding().mapView.onPause();
                }
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (getBinding() != null) {
                    getBinding().mapView.onResume();
                }
            }
        });

        // 不显示缩放控件
        getBinding().mapView.showZoomControls(false);
        // 实例化BaiduMap
        baiduMap = getBinding().mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 启用定位方向，让箭头显示在地图上
        MyLocationConfiguration.Builder builder = new MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.NORMAL, true);
        builder.enableDirection = true; // 打开定位箭头显示
        baiduMap.setMyLocationConfiguration(builder.build());
        // 默认显示
        MapStatus mapStatus = new MapStatus.Builder().zoom(6).target(new LatLng(30.467448, 109.806538)).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);

        UiSettings uiSettings = baiduMap.getUiSettings();
        // 禁止手势旋转地图
        uiSettings.setRotateGesturesEnabled(false);
        // 禁止俯视地图手势
        uiSettings.setOverlookingGesturesEnabled(false);

        getBinding().ivLocation.setOnClickListener(this::onLocateClick);
        // 放大，缩小地图
        getBinding().ivScaleBig.setOnClickListener(this::onZoomInClick);
        getBinding().ivScaleSmall.setOnClickListener(this::onZoomOutClick);
        getBinding().ivReset.setOnClickListener(this::onHomeClick);
        // 返回关闭
        getBinding().ivBack.setOnClickListener(this::onCloseClick);
        // 搜索
        getBinding().layoutSearch.setOnClickListener(this::onSearchClick);

        // Deferred 200 ms so the home animation runs after setup has finished.
        ThreadUtils.runOnUiThreadDelayed(CloudTravelFragment.this::triggerLocate, 200);
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentCloudTravelBinding> getBindingInflater() {
        return FragmentCloudTravelBinding::inflate;
    }

    /**
     * null means not yet loaded and triggers a fetch; an empty list means loaded with no spots and
     * stops further fetches.
     */
    public ArrayList<ScenicSpotData> scenicSpots = null;

    public final void loadScenicSpots() {
        RetrofitClient.getInstance().getService()
                .getScenicSpotData("")
                .enqueue(new LifecycleAwareCallback<ScenicSpotData>(this) {
                    @Override
                    public void onError(int code, @Nullable String msg) {
                    }

                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<ScenicSpotData> data) {
                        // A null result list is stored as an empty list so a successful load is
                        // never repeated.
                        scenicSpots = data.arrayResult != null ? data.arrayResult : new ArrayList<>();
                        addScenicMarkers();
                    }
                });
    }

    public final void addScenicMarkers() {
        if (scenicSpots == null) {
            loadScenicSpots();
            return;
        }

        if (overlayManager != null) {
            // Clearing first keeps repeated calls from stacking duplicate markers.
            overlayManager.clear();
        }

        // One inflated view is shared by every spot: each callback overwrites its image, name and
        // badge and then snapshots it with fromView. Glide delivers these callbacks on the main
        // thread, one at a time, so each snapshot captures only its own spot.
        ViewBitmapBinding bitmapBinding = ViewBitmapBinding.inflate(getLayoutInflater());
        for (ScenicSpotData spot : scenicSpots) {
            Glide.with(CloudTravelFragment.this)
                    .asBitmap() // 关键：加载成 Bitmap
                    .load(spot.getImageUrl())
                    .override(SizeUtils.dp2px(36))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> t) {
                            // The badge view is shown only when is_vr equals the decoded constant,
                            // and hidden for every other value, including null.
                            if (StringDecoder.decode("", "").equals(spot.is_vr())) {
                                bitmapBinding.ivBtmTp.setVisibility(View.VISIBLE);
                            } else {
                                bitmapBinding.ivBtmTp.setVisibility(View.GONE);
                            }

                            bitmapBinding.ivBeauty.setImageBitmap(resource);
                            bitmapBinding.tvName.setText(spot.getTitle());

                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(bitmapBinding.getRoot());
                            // If the view cannot be turned into a descriptor, that spot gets no
                            // marker.
                            if (descriptor == null) return;

                            Bundle extraInfo = new Bundle();
                            // The spot id goes into the marker extras under the same key
                            // onMarkerClick reads it back with.
                            extraInfo.putString(StringDecoder.decode("", ""), spot.getId());

                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(spot.getLatitude()), Double.parseDouble(spot.getLongitude()))) // 经纬度
                                    .extraInfo(extraInfo)
                                    .title("")
                                    .icon(descriptor);

                            if (overlayManager != null) {
                                overlayManager.addMarker(option);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable p) {
                        }
                    });
        }
    }

    public final boolean onMarkerClick(Marker marker) {
        UserManager userManager = UserManager.INSTANCE;
        // When hasFreeQuotaThree(true) returns false, the tap is consumed with no navigation.
        boolean isFree = userManager.hasFreeQuotaThree(true);
        if (!isFree) {
            return true;
        }

        // 获取 marker 中的 bundle
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            String id = bundle.getString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(id)) {
                startActivity(new Intent(getActivity(), ScenicDetailsActivity.class)
                        .putExtra(StringDecoder.decode("", ""), id)
                        .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        .putExtra(StringDecoder.decode("", ""), true)
                );
                // Use is recorded only after the details screen has actually been started for a
                // non-empty id.
                userManager.recordFreeUseTwo();
            }
        }
        // Returning true marks the tap handled, so the map does not apply its default marker
        // handling.
        return true;
    }

    public final void moveToAddress(AddressBean bean) {
        if (baiduMap != null) {
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(new LatLng(bean.getLat(), bean.getLng()))
                    .zoom(12)
                    .build();
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.animateMapStatus(statusUpdate);
        }
    }

    public final void onAddressResult(ActivityResult result) {
        if (ActivityResultUtils.isResultOkStrict(result, true)) {
            Intent data = result.getData();
            // The address arrives as a JSON string extra and is parsed into AddressBean; a null
            // parse result leaves the map where it is.
            String addressStr = data.getStringExtra(StringDecoder.decode("", ""));
            AddressBean bean = GsonUtil.INSTANCE.fromJson(addressStr, AddressBean.class);
            if (bean != null) {
                // The camera move waits 400 ms after the result arrives.
                ThreadUtils.runOnUiThreadDelayed(() -> moveToAddress(bean), 400);
            }
        }
    }

    public final void moveMapToLocation(BDLocation location) {
        // A null location means no fix yet, so the map is left untouched.
        if (location == null) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // 更新定位图层
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build());
        // 移动镜头
        MapStatus.Builder statusBuilder = new MapStatus.Builder().target(latLng);
        // Zoom 18 is much closer than the home (7) and search (12) views; both the location layer
        // and the camera are updated to the same coordinates.
        statusBuilder.zoom(18);
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(statusBuilder.build());
        baiduMap.animateMapStatus(update);
    }
}
