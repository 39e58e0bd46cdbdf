/*
 * Runs a walking-navigation screen that stacks a map view, an AR fragment and a camera preview.
 * Callers start it through launch, which posts a sticky RouteHolder a second later; onEvent
 * consumes it, and handleEvent either draws one walking route through the given points or marks
 * collection points, hands them to the RoutePlanner and draws every route. While the screen is
 * resumed, a timer keeps requesting location fixes, and each fix recenters the map and feeds the
 * planner, unless MapStyle is enabled. In that case a background task walks a simulated position
 * along the interpolated route instead. The planner's callbacks fill in the distance and progress
 * labels and re-post the upcoming points on EventBus.
 */
package ck.anm.arcore.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ck.anm.arcore.arkit.camera.CameraPreview;
import nav.arcore.util.LocationHelper;
import nav.arcore.util.MapStyle;
import nav.arcore.util.OrientationSensor;
import nav.arcore.util.RoutePlanner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.databinding.ActivityArWalkNavBinding;
import com.belratec.travelerroute.databinding.MarkerRecommendPointBinding;
import com.belratec.travelerroute.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.text.StringDecoder;

public class ArWalkNavActivity extends AppCompatActivity {

    public ActivityArWalkNavBinding binding;
    public BaiduMap baiduMap;
    @Nullable
    public RoutePlanner routePlanner;
    /**
     * Latest fix, kept even when MapStyle is enabled, so updateMyLocationDirection can redraw the
     * heading between fixes.
     */
    public BDLocation lastLocation = null;
    /**
     * Markers from the last showCollectPoints call, held so the next call can remove them before
     * adding new ones.
     */
    public List<Overlay> routeOverlays = null;
    /**
     * Non-null only between startTimer and stopTimer.
     */
    public Timer timer;
    /**
     * Set once the simulated walk starts and never cleared in this class, so at most one walk runs
     * per activity; volatile so the flag's writes are visible across threads.
     */
    public volatile boolean navigating = false;
    @Nullable
    public LocationHelper locationHelper;
    /**
     * Only one drawer is kept; drawWalkingRoute clears the old one before replacing it.
     */
    @Nullable
    public RouteOverlay routeDrawer;
    /**
     * Held so onDestroy can remove the same listener instance that setupMap added.
     */
    public OrientationSensor.OrientationListener orientationListener;

    /**
     * Sticky, so a subscriber that registers after the post still receives the event.
     */
    public static void postStickyEvent(RouteHolder event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * A null context does nothing. The event is posted 1000 ms after starting the activity, and
     * because it is sticky it is still delivered if the activity registers later than that.
     */
    public static void launch(Context context, @NonNull RouteHolder event) {
        if (context != null) {
            Intent intent = new Intent(context, ArWalkNavActivity.class);
            context.startActivity(intent);

            ThreadUtils.runOnUiThreadDelayed(() -> {
                postStickyEvent(event);
            }, 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forwards lifecycle calls to the map view and ties location polling to visibility:
        // onResume starts the timer and onPause stops it.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                try {
                    binding.mapView.onDestroy();
                } catch (Exception ignored) {
                }
                if (locationHelper != null) {
                    locationHelper = null;
                }
                if (routePlanner != null) {
                    routePlanner = null;
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                try {
                    binding.mapView.onPause();
                } catch (Exception ignored) {
                }
                stopTimer();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                try {
                    binding.mapView.onResume();
                } catch (Exception ignored) {
                }
                startTimer();
            }
        });

        StatusBarUtils.setStatusBarColor(this, 0, false);

        binding = ActivityArWalkNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before the location helper so the first fix can already be forwarded to the
        // planner.
        routePlanner = new RoutePlanner();
        routePlanner.setNavListener(new RoutePlanner.NavCallback() {
            @Override
            public void onCollectPoint(CollectPoint collectPoint) {
                ToastUtils.showShort(StringDecoder.decrypt("", "") + collectPoint.addressName + StringDecoder.decrypt("", ""));
            }

            @Override
            public void onCollectProgress(int size, int point) {
                // Reveals the progress panel on the first callback, then shows the two counts the
                // planner reports.
                binding.llAllPoint.setVisibility(View.VISIBLE);
                binding.tvAllPoint.setText(StringDecoder.decrypt("", "") + size + StringDecoder.decrypt("", ""));
                binding.tvAllPoint2.setText(StringDecoder.decrypt("", "") + point + StringDecoder.decrypt("", ""));
            }

            @Override
            public void onNavUpdate(RoutePlanner.NavState routeInfo) {
                if (routePlanner != null) {
                    binding.tvAllDistance.setText(StringDecoder.decrypt("", "") + routePlanner.formatDistance(routeInfo.totalLength));
                    // Remaining time is remainingLength divided by 1.1 and truncated to long; for
                    // example, 1100 passes 1000 to formatMinutes.
                    binding.tvAllDistance2.setText(StringDecoder.decrypt("", "") + routePlanner.formatDistance(routeInfo.remainingLength) + "   " + TimeFormatter.INSTANCE.formatMinutes((long) (routeInfo.remainingLength / 1.1f)));
                }
                binding.tvDistance.setText(routeInfo.text);

                // Forwards the planner's upcoming points to any other EventBus subscriber.
                EventBus.getDefault().post(new PointListHolder(routeInfo.upcomingPoints));
            }

            @Override
            public void onNavFinished() {
                // Waits one second before the toast and finish.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    finishActivity();
                }, 1000);
            }

            public final void finishActivity() {
                ToastUtils.showShort(StringDecoder.decrypt("", ""));
                finish();
            }
        });

        locationHelper = new LocationHelper(ArWalkNavActivity.this, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                lastLocation = location;
                // With MapStyle enabled, real fixes move neither the map nor the planner; the
                // simulated walk in drawWalkingRoute drives both.
                if (!MapStyle.isEnabled()) {
                    MyLocationData data = new MyLocationData.Builder().latitude(location.getLatitude()).longitude(location.getLongitude()).build();

                    baiduMap.setMyLocationData(data);

                    // Center the map on the current location
                    LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
                    // Same zoom 19 and -45 tilt as the initial status set in setupMap, now
                    // targeted at the fix.
                    MapStatus status = new MapStatus.Builder().zoom(19f).overlook(-45).target(center).build();
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));

                    // Update current position in route planner
                    if (routePlanner != null) {
                        routePlanner.setCurrentPosition(new RoutePlanner.RoutePoint(location.getLatitude(), location.getLongitude()));
                    }
                }
            }
        });
        // Requests a fix right away; the timer repeats the request while resumed.
        locationHelper.startLocate();
        setupMap();

        // Registering last means a pending sticky RouteHolder, which EventBus delivers during
        // registration, finds the map and planner already set up.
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
        // Pairs with the addListener and register calls made in setupMap.
        OrientationSensor.INSTANCE.removeListener(orientationListener);
        OrientationSensor.INSTANCE.unregister(getApplication());
        orientationListener = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RouteHolder event) {
        // Removing the sticky event keeps a later registration, such as a recreated activity, from
        // handling the same route again.
        EventBus.getDefault().removeStickyEvent(event);
        handleEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the hardware back key, so the exit button is the way out of the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Configures the map view, the location arrow with direction, the compass and the orientation
     * sensor, then adds the AR fragment into frameLayout.
     */
    public final void setupMap() {
        binding.llExit.setOnClickListener(this::onBackClick);
        binding.llFullWindow.setOnClickListener(this::togglePanel);
        binding.mapView.showScaleControl(false);
        binding.mapView.showZoomControls(false);
        baiduMap = binding.mapView.getMap();
        MapStatus mapStatus = new MapStatus.Builder().zoom(19f).overlook(-45).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // Tilt gestures are off, so the -45 overlook set by code stays fixed.
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration.Builder cfg_Builder = new MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.NORMAL, true);
        cfg_Builder.enableDirection = true;
        baiduMap.setMyLocationConfiguration(cfg_Builder.build());
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Counter-rotates the compass icon against the map; a map rotate of 30 gives the
                // icon a rotation of -30.
                binding.ivCompass.setRotation(-mapStatus.rotate);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });

        orientationListener = this::updateMyLocationDirection;
        OrientationSensor.INSTANCE.addListener(orientationListener);
        OrientationSensor.INSTANCE.register(getApplication());

        getSupportFragmentManager().beginTransaction().add(binding.frameLayout.getId(), new ArWalkNavFragment(), StringDecoder.decrypt("", "")).commit();
    }

    public final void onBackClick(View view) {
        finish();
    }

    /**
     * Toggles the navigation panel and swaps the button's label and icon between two matching
     * states.
     */
    public final void togglePanel(View view) {
        if (binding.layoutNav.getVisibility() == View.VISIBLE) {
            binding.layoutNav.setVisibility(View.GONE);
            binding.tvFullWindow.setText(StringDecoder.decrypt("", ""));
            binding.ivFullWindow.setImageResource(R.mipmap.lv_icon39);
        } else {
            binding.layoutNav.setVisibility(View.VISIBLE);
            binding.tvFullWindow.setText(StringDecoder.decrypt("", ""));
            binding.ivFullWindow.setImageResource(R.mipmap.lv_icon38);
        }
    }

    /**
     * Called with each sensor heading. It rebuilds the location data from the last fix with the
     * new direction and the fix's accuracy radius, and does nothing before the first fix or while
     * MapStyle is enabled.
     */
    public final void updateMyLocationDirection(float direction) {
        if (lastLocation != null && !MapStyle.isEnabled()) {
            baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(lastLocation.getRadius()).direction(direction).latitude(lastLocation.getLatitude()).longitude(lastLocation.getLongitude()).build());
        }
    }

    /**
     * Replaces any earlier markers with one marker per collection point, each carrying the point's
     * bd_uid in its extra info bundle.
     */
    public final void showCollectPoints(ArrayList<CollectPoint> points) {
        if (routeOverlays != null) {
            baiduMap.removeOverLays(routeOverlays);
            routeOverlays.clear();
            routeOverlays = null;
        }

        ArrayList<OverlayOptions> options = new ArrayList<>();
        // One inflated view is reused; each icon is built inside the loop right after the view's
        // text is set for the current point.
        MarkerRecommendPointBinding bind = MarkerRecommendPointBinding.inflate(getLayoutInflater());
        for (CollectPoint point : points) {
            LatLng center = new LatLng(point.lat, point.lng);
            bind.addressNameText.setText(point.addressName);
            bind.nextIcon.setVisibility(View.GONE);
            bind.contentLayout.setPadding(SizeUtils.dp2px(7.0F), 0, SizeUtils.dp2px(7.0F), 0);
            bind.typeIcon.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decrypt("", ""), point.bd_uid);
            options.add(new MarkerOptions().position(center).extraInfo(bundle).perspective(false).icon(BitmapDescriptorFactory.fromView(bind.getRoot())));
        }

        routeOverlays = baiduMap.addOverlays(options);
    }

    public final void startTimer() {
        // Cancelling first keeps repeated onResume calls from leaving two timers running.
        stopTimer();
        timer = new Timer();
        // Runs on the timer's own thread: first after 100 ms, then every 5000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (locationHelper != null) {
                    locationHelper.startLocate();
                }
            }
        }, 100, 5000);
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Nullable
    public CameraPreview getCameraPreview() {
        try {
            return binding.cameraPreview;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clears any previous drawer so only one route is shown. Points produced by the drawer are
     * interpolated into stops for the planner.
     */
    public final void drawWalkingRoute(ArrayList<WalkingRouteLine> walkingRoutes, ArrayList<LatLng> selectRoute) {
        if (routeDrawer != null) {
            routeDrawer.clear();
            routeDrawer = null;
        }

        routeDrawer = new RouteOverlay(binding.mapView.getMap()) {
            @Override
            public void onPointsReady(ArrayList<LatLng> points) {
                // 在路线上生成停顿点
                ArrayList<RoutePlanner.RoutePoint> walkingPoints = routePlanner.interpolateRoute(points);
                // The simulated walk starts only with MapStyle enabled, and only once because of
                // the navigating flag.
                if (MapStyle.isEnabled()) {
                    if (navigating) {
                        return;
                    }
                    navigating = true;
                    // Runs on a pool thread so the sleeps in animateRoute never block the UI
                    // thread.
                    ThreadUtils.getFixedPool(4).submit(() -> animateRoute(walkingPoints));
                }
            }

            // Advances one point every 400 ms, so 50 points take about 20 s. The planner is
            // updated on this thread, while the camera moves on the UI thread.
            public final void animateRoute(ArrayList<RoutePlanner.RoutePoint> walkingPoints) {
                for (RoutePlanner.RoutePoint walkingPoint : walkingPoints) {
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // Feeding the planner each point triggers its callbacks, which update the
                    // distance labels just as real fixes would.
                    routePlanner.setCurrentPosition(walkingPoint);
                    ThreadUtils.runOnUiThread(() -> moveCamera(walkingPoint));
                }
            }

            public final void moveCamera(RoutePlanner.RoutePoint walkingPoint) {
                // 设置地图视角跟随路线移动
                MyLocationData data = new MyLocationData
                        .Builder()
                        .latitude(walkingPoint.lat)
                        .longitude(walkingPoint.lng)
                        .build();
                baiduMap.setMyLocationData(data);
                // Center the map on the point
                LatLng center = new LatLng(walkingPoint.lat, walkingPoint.lng);
                // Zoom 21 follows the simulated walk more closely than the zoom 19 used for real
                // fixes.
                MapStatus status = new MapStatus.Builder().zoom(21f).overlook(-45).target(center).build();
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            }
        };

        // 使用规划的步行路线
        routeDrawer.setRoute(selectRoute, walkingRoutes);
        // Runs after setRoute so the drawer shows and animates the route it was just given.
        routeDrawer.show();
        routeDrawer.startAnimation();
    }

    /**
     * Without collection points, only the first walking route is drawn, through event.points,
     * which assumes walkingRoutes is non-empty. Otherwise the points become markers and planner
     * targets, and all routes are drawn with no selected path.
     */
    public final void handleEvent(RouteHolder event) {
        int collectSize = event.collectPoints == null ? 0 : event.collectPoints.size();
        if (collectSize == 0) {
            // 规划步行路径
            ArrayList<WalkingRouteLine> routes = new ArrayList<>();
            routes.add(event.walkingRoutes.get(0));
            drawWalkingRoute(routes, event.points);
        } else {
            showCollectPoints(event.collectPoints);
            routePlanner.setCollectPoints(event.collectPoints);
            drawWalkingRoute(event.walkingRoutes, null);
        }
    }
}
