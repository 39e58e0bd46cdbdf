/*
 * Shows a trip's plans in a vertical list, fed by the host activity's shared PageViewModel, whose
 * trip data is submitted to the adapter on every change. Adapter callbacks route user actions:
 * editing a plan remembers it in selectedPlan and opens address search, whose result is sent to
 * the server and then broadcast as trip change events. Other taps open the transport or trip
 * editors with plans passed as JSON extras. The list stays in step with tabs over EventBus: a
 * ScrollEvent scrolls the list, and user scrolling posts a TabCheckEvent with the first visible
 * position.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.belratec.travelerroute.base.BaseFragment;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.FragmentTripDayBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.map.LocationNavigator;
import com.belratec.travelerroute.ui.activity.AddressSearchActivity;
import com.belratec.travelerroute.ui.activity.TransportModeEditActivity;
import com.belratec.travelerroute.ui.activity.TripEditActivity;
import com.belratec.travelerroute.ui.activity.TripHome2Activity;
import com.belratec.travelerroute.ui.adapter.TripAllDayAdapter;
import com.belratec.travelerroute.util.ActivityResultUtils;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.ItemDecoration;
import com.belratec.travelerroute.util.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.user.UserManager;

import app.text.StringDecoder;

import app.events.ScrollEvent;
import app.events.TabCheckEvent;
import events.TripDataChangedEvent;
import events.TripListRefreshEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Binds FragmentTripDayBinding through BaseFragment and opts into EventBus so onEvent can receive
 * scroll requests.
 */
public class TripDayFragment extends BaseFragment<FragmentTripDayBinding> {
    /**
     * Shared with the host activity and set in afterViewCreated; the scroll listener reads it, so
     * it must be set before the list scrolls.
     */
    public TripHome2Activity.PageViewModel pageViewModel;
    public TripAllDayAdapter adapter;
    /**
     * The plan being edited, set in onPlanEdited just before the address search launches and read
     * when its result returns; a null value drops the result.
     */
    public TripDayBean.PlanAddressData selectedPlan;

    /**
     * First item gets 15dp above it and the others 29dp; only the last gets 20dp below. A
     * three-item list gets top gaps of 15, 29 and 29, plus 20 under the third.
     */
    public final ItemDecoration itemDecoration = new ItemDecoration() {
        @Override
        public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int currentPosition, int size, boolean first, boolean last) {
            if (first) {
                outRect.top = SizeUtils.dp2px(15.0F);
            } else {
                outRect.top = SizeUtils.dp2px(29.0F);
            }

            if (last) {
                outRect.bottom = SizeUtils.dp2px(20.0F);
            } else {
                outRect.bottom = 0;
            }
        }
    };

    /**
     * Registered in a field initializer because the ActivityResult API requires registration
     * before the fragment is started.
     */
    public final ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (!ActivityResultUtils.isResultOkStrict(result, true)) {
            return;
        }
        // The chosen address comes back as a JSON string extra; if parsing yields null, the flow
        // stops with no request.
        String data = result.getData().getStringExtra(StringDecoder.decode("", ""));
        AddressBean address = GsonUtil.INSTANCE.fromJson(data, AddressBean.class);
        if (address == null) {
            return;
        }
        if (selectedPlan == null) {
            return;
        }
        // Stays visible until onRequestEnd dismisses it.
        showLoading(StringDecoder.decode("", ""));
        //调用服务器接口更新地址
        RetrofitClient.getInstance().getService().addTripPlanAddressData(selectedPlan.getTripId(), selectedPlan.getId(),
                address.getSearchKey(), address.getAddress(), address.getLng(), address.getLat()).enqueue(new LifecycleAwareCallback<TripDayBean.Location>() {

            @Override
            public void onRequestEnd() {
                dismissLoading();
                //更新当前用户信息
                UserManager.INSTANCE.refreshUserInfo();
            }

            @Override
            public void onError(int code, @Nullable String errorMsg) {
                // Error codes are toasted only when shouldShowError allows them.
                if (shouldShowError(code)) {
                    ToastUtils2.INSTANCE.show(errorMsg);
                }
            }

            @Override
            public void onSuccess(@Nullable DecryptIntercept.ResponseBean<TripDayBean.Location> info) {
                // Posts two events so that listeners for trip details and for the trip list can
                // both reload after the address is saved.
                EventBus.getDefault().post(new TripDataChangedEvent());
                EventBus.getDefault().post(new TripListRefreshEvent());
            }
        });
    });

    @Override
    public @NonNull Function3<LayoutInflater, ViewGroup, Boolean, FragmentTripDayBinding> getBindingInflater() {
        return com.belratec.travelerroute.databinding.FragmentTripDayBinding::inflate;
    }

    @Override
    public void afterViewCreated() {
        // Scoping to the activity gives the same PageViewModel instance the host activity holds;
        // observing with this fragment as owner ties updates to its lifecycle.
        pageViewModel = new ViewModelProvider(getActivity()).get(TripHome2Activity.PageViewModel.class);
        pageViewModel.getTrip().observe(this, this::updatePlans);
    }

    public final void updatePlans(TripDayBean tripDayBean) {
        // Uses the adapter created in initViews, so trip data must not arrive before that.
        adapter.submitList(tripDayBean.getPlanAddressData());
    }

    /**
     * Delivered on the main thread because it touches the RecyclerView; an offset of 0 puts the
     * target item at the top edge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollEvent entity) {
        RecyclerView.LayoutManager layoutManager = getBinding().rvAllDay.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager m = (LinearLayoutManager) layoutManager;
            m.scrollToPositionWithOffset(entity.getIndexValue(), 0);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        adapter = new TripAllDayAdapter();
        adapter.setOnActionListener(new TripAllDayAdapter.OnPlanActionListener() {
            @Override
            public void onPlanDeleted(TripDayBean.PlanAddressData tripDayEntity) {

            }

            @Override
            public void onPlanEdited(TripDayBean.PlanAddressData tripDayEntity) {
                // Stops without changing selectedPlan when the access check fails.
                if (!UserManager.INSTANCE.canAccessContent(true)) {
                    return;
                }
                // Remembered here because the launcher callback has no other way to know which
                // plan the returned address belongs to.
                selectedPlan = tripDayEntity;
                addressLauncher.launch(new Intent(getActivity(), AddressSearchActivity.class).putExtra(StringDecoder.decode("", ""), tripDayEntity.getCity()));
            }

            @Override
            public void onLocationClicked(TripDayBean.Location data) {
                if (!UserManager.INSTANCE.canAccessContent(true)) {
                    return;
                }
                // The picked callback shows loading with the returned string, and the cancel
                // callback dismisses it.
                new LocationNavigator().requestLocation(data.getLatitude(), data.getLongitude(),
                        getActivity(), this::onMapAddressPicked, this::onMapCancelled);
            }

            @Override
            public void onLocationLongClicked(TripDayBean.Location tripLocationEntity) {
                // Pushes the long-pressed location through updateToCloud; both callbacks ignore
                // the outcome.
                tripLocationEntity.updateToCloud(new LifecycleAwareCallback<Object>() {
                    @Override
                    public void onError(int code, @Nullable String errorMsg) {

                    }

                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<Object> info) {

                    }
                });
            }

            @Override
            public void onPlanClicked(TripDayBean.PlanAddressData tripDayEntity) {
                // The whole plan is serialized to JSON for the transport editor.
                Intent intent = new Intent(getActivity(), TransportModeEditActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(tripDayEntity));
                startActivity(intent);
            }

            @Override
            public void onAddClicked() {
                // Sends the adapter's full current list so the trip editor sees every plan.
                List<TripDayBean.PlanAddressData> data = adapter.getItems();
                startActivity(new Intent(getActivity(), TripEditActivity.class).putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(data)));
            }

            public final Unit onMapAddressPicked(@Nullable String s) {
                showLoading(s);
                return null;
            }

            public final Unit onMapCancelled() {
                dismissLoading();
                return null;
            }
        });

        // Removing before adding keeps repeated initViews calls from stacking the decoration,
        // which would double every gap.
        getBinding().rvAllDay.removeItemDecoration(itemDecoration);
        getBinding().rvAllDay.addItemDecoration(itemDecoration);
        // Both onEvent and the scroll listener act only when the layout manager is a
        // LinearLayoutManager, so this setting is what enables them.
        getBinding().rvAllDay.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvAllDay.setAdapter(adapter);
        getBinding().rvAllDay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped while the view model reports a recent load, so scrolling during that
                // window does not move the tab selection.
                if (pageViewModel.isRecentlyLoaded()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager m = (LinearLayoutManager) layoutManager;
                    int firstPosition = m.findFirstVisibleItemPosition();
                    // An empty list reports NO_POSITION, and nothing is posted.
                    if (firstPosition != RecyclerView.NO_POSITION) {
                        EventBus.getDefault().post(new TabCheckEvent(firstPosition));
                    }
                }
            }
        });
    }
}
