/*
 * Shows one trip day as a list of planned stops above a small, non-interactive route preview map.
 * The fragment observes the trip held in the activity-scoped TripHome2Activity.PageViewModel. Each
 * new value is pushed into the adapter and redrawn on the map by routeDrawer. Row actions open
 * edit, address-search and popup screens. Reordering and address changes are sent to the server.
 * Reordering results reach the list only through a posted TripUpdatedEvent, never by editing local
 * state.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.blankj.utilcode.util.SizeUtils;
import com.belratec.travelerroute.base.BaseFragment;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.FragmentTripOverviewBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.map.RouteLineUtil;
import com.belratec.travelerroute.ui.activity.AddressSearchActivity;
import com.belratec.travelerroute.ui.activity.TransportModeEditActivity;
import com.belratec.travelerroute.ui.activity.TripHome2Activity;
import com.belratec.travelerroute.ui.activity.TripMapActivity;
import com.belratec.travelerroute.ui.adapter.TripOverviewAdapter;
import com.belratec.travelerroute.util.ItemDecoration;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.ActivityResultUtils;
import com.belratec.travelerroute.util.ToastUtils2;

import app.user.UserManager;

import app.text.StringDecoder;

import app.events.SwitchTabEvent;
import events.TripUpdatedEvent;

import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;

public class TripOverviewFragment extends BaseFragment<FragmentTripOverviewBinding> {


    /**
     * Assigned in afterViewCreated. drawRoute, openMap and the observer all read the current trip
     * from it, so they must not run before that assignment.
     */
    public TripHome2Activity.PageViewModel pageViewModel;
    public TripOverviewAdapter adapter;

    /**
     * One drawer instance is reused for every redraw, so each initRouteLine call works on the same
     * helper rather than a fresh one.
     */
    public final RouteLineUtil routeDrawer = new RouteLineUtil();

    /**
     * Redraws from the trip currently in the ViewModel, not from a passed value. It silently does
     * nothing when there is no trip, no plan list, or the view binding is already gone.
     */
    private void drawRoute() {
        TripDayBean trip = pageViewModel.getTrip().getValue();
        if (trip == null || trip.getPlanAddressData() == null || getBinding() == null) {
            return;
        }
        BaiduMap map = getBinding().mapView.getMap();
        routeDrawer.initRouteLine(map, trip.getPlanAddressData(), getLayoutInflater());
    }

    /**
     * Set just before the address search is launched, so onAddressResult knows which plan the
     * chosen address belongs to.
     */
    public TripDayBean.PlanAddressData selectedPlan;
    /**
     * Registered during field initialisation because the Activity Result API requires registration
     * before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAddressResult
    );

    /**
     * These static accessors let code that holds a fragment reference read its adapter, binding
     * and launcher, and trigger the private popup and swap actions.
     */
    public static TripOverviewAdapter getAdapter(TripOverviewFragment fragment) {
        return fragment.adapter;
    }

    public static void callShowMorePopup(TripOverviewFragment fragment, View view, int position) {
        fragment.showMorePopup(view, position);
    }

    public static void setSelectedPlan(TripOverviewFragment fragment, TripDayBean.PlanAddressData data) {
        fragment.selectedPlan = data;
    }

    public static ViewBinding getBindingForDestroy(TripOverviewFragment fragment) {
        return fragment.getBinding();
    }

    public static void callSwapPlans(TripOverviewFragment fragment, TripDayBean.PlanAddressData plan1,
            TripDayBean.PlanAddressData plan2) {
        fragment.swapPlans(plan1, plan2);
    }

    public static ViewBinding getBindingForResume(TripOverviewFragment fragment) {
        return fragment.getBinding();
    }

    public static ViewBinding getBindingForPause(TripOverviewFragment fragment) {
        return fragment.getBinding();
    }

    public static ActivityResultLauncher getAddressLauncher(TripOverviewFragment fragment) {
        return fragment.addressLauncher;
    }

    /**
     * Completes the address-search round trip started in onDeleteAddress.
     */
    private void onAddressResult(ActivityResult result) {
        if (!ActivityResultUtils.isResultOkStrict(result, true)) {
            // 用户取消了选择或代码错误
            return;
        }
        // The result carries the picked address as JSON, which is parsed back into an AddressBean.
        Intent data = result.getData();
        String extraString = data.getStringExtra(StringDecoder.decode("", ""));
        AddressBean addressBean = GsonUtil.INSTANCE.fromJson(extraString, AddressBean.class);
        // A result that cannot be parsed, or that arrives with no plan recorded, is dropped
        // without a request or a loading indicator.
        if (addressBean == null || selectedPlan == null) {
            return;
        }
        // The loading indicator is shown before the request is queued. The trip id, plan id,
        // search key, address and longitude/latitude are sent, and the response is handled by
        // TripOverviewFragmentAddressCallback, which receives this fragment.
        showLoading(StringDecoder.decode("", ""));
        RetrofitClient.getInstance().getService().addTripPlanAddressData(selectedPlan.getTripId(), selectedPlan.getId(), addressBean.getSearchKey(), addressBean.getAddress(), addressBean.getLng(), addressBean.getLat()).enqueue(new TripOverviewFragmentAddressCallback(this));
    }

    /**
     * Forwards the tap to the preview layout, so the top overlay and the preview both end up in
     * openMap.
     */
    private void onSwapClick(View view) {
        getBinding().layoutMapPreview.performClick();
    }

    /**
     * Passes the whole plan list as JSON to the full map screen. With no trip loaded, the tap is
     * ignored.
     */
    private void openMap(View view) {
        TripDayBean trip = pageViewModel.getTrip().getValue();
        if (trip != null) {
            startActivity(new Intent(view.getContext(), TripMapActivity.class)
                    .putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(trip.getPlanAddressData())));
        }
    }

    private void onRefreshClick(View view) {
        // Resetting to 0 first makes every tap spin a full turn. Without it, after the first tap
        // the view already sits at 360 and animating to 360 would not move it.
        view.setRotation(0f);
        view.animate()
                .rotation(360f)
                .setDuration(500)
                .start();
        drawRoute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The map view receives its create call, with the saved state, before the base class's
        // onViewCreated runs.
        if (getBinding() != null) {
            getBinding().mapView.onCreate(view.getContext(), savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);

    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentTripOverviewBinding> getBindingInflater() {
        return FragmentTripOverviewBinding::inflate;
    }

    /**
     * The popup is anchored to the tapped view and tied to this fragment's lifecycle. It is built
     * with the row position so the popup's actions can refer to that row.
     */
    private void showMorePopup(View view, int position) {
        new com.lxj.xpopup.XPopup.Builder(view.getContext())
                .atView(view)
                .offsetX(0)
                .hasShadowBg(true)
                .customHostLifecycle(getLifecycle())
                .shadowBgColor(Color.parseColor(StringDecoder.decode("", "")))
                .asCustom(new TripOverviewFragmentMorePopup(this, view.getContext(), position))
                .show();
    }

    /**
     * Asks the server to move plan1 relative to plan2.
     */
    public final void swapPlans(TripDayBean.PlanAddressData plan1, TripDayBean.PlanAddressData plan2) {
        showLoading(StringDecoder.decode("", ""));
        // The loading shown above is cleared in onRequestEnd, whatever the outcome.
        RetrofitClient.getInstance().getService().moveTripPlanData(plan1.getId(), plan2.getId()).enqueue(new LifecycleAwareCallback<Object>(this) {
            @Override
            public void onRequestEnd() {
                TripOverviewFragment.this.dismissLoading();
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                // Errors are toasted only when shouldShowError allows that code, so some failures
                // end silently.
                if (shouldShowError(errorCode)) {
                    ToastUtils2.INSTANCE.show(errorMessage);
                }

            }

            // Nothing is changed locally. Listeners of TripUpdatedEvent are expected to reload the
            // trip, which then flows back through onPlanChanged.
            @Override
            public void onSuccess(@Nullable DecryptIntercept.ResponseBean<Object> t) {
                EventBus.getDefault().post(new TripUpdatedEvent());
            }
        });
    }

    /**
     * The observer callback. A null trip leaves the current list and map untouched. Otherwise the
     * list is submitted first, then the route is redrawn from the same ViewModel value.
     */
    public final void onPlanChanged(TripDayBean it) {
        if (it == null) {
            return;
        }
        adapter.submitList(it.getPlanAddressData());
        drawRoute();
    }

    @Override
    public void afterViewCreated() {
        // Scoped to the activity, so this fragment shares the same PageViewModel instance with the
        // activity and its other fragments.
        pageViewModel = new ViewModelProvider(getActivity()).get(TripHome2Activity.PageViewModel.class);
        // The fragment itself is the observer's lifecycle owner.
        pageViewModel.getTrip().observe(this, this::onPlanChanged);

    }

    @Override
    public void initViews() {
        adapter = new TripOverviewAdapter();
        adapter.setItemActionListener(new TripOverviewAdapter.OverviewActionListener() {
            @Override
            public void onEditAddress(TripDayBean.PlanAddressData tripDayEntity) {
                startActivity(new Intent(getActivity(), TransportModeEditActivity.class)
                        .putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(tripDayEntity)));
            }

            // Despite the callback name, this opens the address search for the row's city. It does
            // so only when UserManager grants access.
            @Override
            public void onDeleteAddress(TripDayBean.PlanAddressData tripDayEntity) {
                if (UserManager.INSTANCE.canAccessContent(true)) {
                    selectedPlan = tripDayEntity;
                    addressLauncher.launch(new Intent(getActivity(), AddressSearchActivity.class)
                            .putExtra(StringDecoder.decode("", ""), tripDayEntity.getCity())
                    );
                }
            }

            @Override
            public void onImageItemClick(View image, int position) {
                showMorePopup(image, position);
            }

            // Switches to the tab for the tapped day by posting its position as an event.
            @Override
            public void onRowClick(int position) {
                EventBus.getDefault().post(new SwitchTabEvent(position));
            }
        });

        getBinding().rvDayItem.setAdapter(adapter);
        getBinding().rvDayItem.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvDayItem.addItemDecoration(new ItemDecoration() {
            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int position, int itemCount, boolean isFirstItem, boolean isLastItem) {
                // Each item gets 10dp above and 15dp on each side. Only the last item adds 20dp
                // below, so the gap between rows is 10dp and the list ends with 20dp of space.
                if (isLastItem)
                    outRect.bottom = SizeUtils.dp2px(20f);
                else outRect.bottom = 0;
                outRect.top = SizeUtils.dp2px(10f);
                outRect.left = SizeUtils.dp2px(15f);
                outRect.right = SizeUtils.dp2px(15f);
            }
        });
        // Forwards the fragment's resume, pause and destroy events to the map view, which needs
        // these calls to manage its own rendering.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                getBinding().mapView.onResume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
                getBinding().mapView.onPause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                getBinding().mapView.onDestroy();
            }
        });
        getBinding().mapView.setLogoPosition(LogoPosition.logoPostionCenterTop);
        //隐藏缩放控件
        getBinding().mapView.showZoomControls(false);
        BaiduMap map = getBinding().mapView.getMap();
        //是否显示百度地图的默认 POI 点。
        map.showMapPoi(false);
        // Gestures are turned off so the map stays a fixed preview, and taps fall through to the
        // click listeners set below.
        map.getUiSettings().setAllGesturesEnabled(false);
        getBinding().viewMapTop.setOnClickListener(this::onSwapClick);
        getBinding().layoutMapPreview.setOnClickListener(this::openMap);
        getBinding().ivRefresh.setOnClickListener(this::onRefreshClick);

    }
}
