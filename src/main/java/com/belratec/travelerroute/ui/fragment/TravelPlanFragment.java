/*
 * Shows the user's trip projects in a vertical list and three shortcut entries in a grid.
 * initViews sets up both adapters and the click handlers. afterViewCreated starts observing user
 * info, and each change calls loadTripProjects, as does any RoutePlanner event. loadTripProjects
 * fetches trips over Retrofit and swaps in three placeholder trips when the result is empty and
 * content access is denied. A long press opens TripMorePopup, whose delete request reaches back
 * into this fragment through the static helpers. City search results come back through
 * tripLoadLauncher, which passes them on to TripLoad2Activity.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.belratec.travelerroute.base.BaseFragment;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.bean.TripProjectBean;
import com.belratec.travelerroute.bean.Weather;
import com.belratec.travelerroute.databinding.FragmentTravelPlanBinding;
import com.belratec.travelerroute.databinding.ViewHomeLocalDraftEmptyBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.activity.CitySearchActivity;
import com.belratec.travelerroute.ui.activity.ClassroomActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.ScenicActivity;
import com.belratec.travelerroute.ui.activity.TripHome2Activity;
import com.belratec.travelerroute.ui.activity.TripImportActivity;
import com.belratec.travelerroute.ui.activity.TripLoad2Activity;
import com.belratec.travelerroute.ui.adapter.HomeAbilityAdapter;
import com.belratec.travelerroute.ui.adapter.TravelPlanAdapter;
import com.belratec.travelerroute.util.ActivityResultUtils;
import com.belratec.travelerroute.util.ItemDecoration;
import com.belratec.travelerroute.util.ToastUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.user.UserManager;

import app.text.StringDecoder;

import events.RoutePlanner;

import kotlin.jvm.functions.Function3;

public class TravelPlanFragment extends BaseFragment<FragmentTravelPlanBinding> {
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is started; the click handlers below can then launch it at any time.
     */
    public final ActivityResultLauncher<Intent> tripLoadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result is handled. Four extras are copied from the returned intent into a
            // TripLoad2Activity intent, and absent extras fall back to type 1, id 0, a null name
            // and isHandDraw false.
            if (ActivityResultUtils.isResultOk(result)) {
                int type = result.getData().getIntExtra(StringDecoder.decode("", ""), 1);
                long id = result.getData().getLongExtra(StringDecoder.decode("", ""), 0L);
                String name = result.getData().getStringExtra(StringDecoder.decode("", ""));
                boolean isHandDraw = result.getData().getBooleanExtra(StringDecoder.decode("", ""), false);
                startActivity(new Intent(getActivity(), TripLoad2Activity.class)
                        .putExtra(StringDecoder.decode("", ""), type)
                        .putExtra(StringDecoder.decode("", ""), id)
                        .putExtra(StringDecoder.decode("", ""), name)
                        .putExtra(StringDecoder.decode("", ""), isHandDraw));
            }
        }
    });
    /**
     * Assigned in initViews and null before it runs; the grid of three shortcut entries uses it.
     */
    public HomeAbilityAdapter homeAbilityAdapter;
    /**
     * Also assigned in initViews; loadTripProjects submits lists to it, and TripMorePopup reads
     * rows from it by position.
     */
    public TravelPlanAdapter travelPlanAdapter;

    // Static access points used by the popup and its delete callback
    public static TravelPlanAdapter getTravelPlanAdapter(TravelPlanFragment fragment) {
        return fragment.travelPlanAdapter;
    }

    /**
     * Called by DeleteTripCallback after a successful status update; the list is refetched from
     * the server rather than the row being removed locally.
     */
    public static void reloadTrips(TravelPlanFragment fragment) {
        fragment.loadTripProjects();
    }

    public static ArrayList<TripProjectBean> getPlaceholderTrips(TravelPlanFragment fragment) {
        return fragment.createPlaceholderTrips();
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentTravelPlanBinding> getBindingInflater() {
        // Method reference to the generated binding's inflate(inflater, parent, attach), matching
        // the Function3 shape BaseFragment asks for.
        return FragmentTravelPlanBinding::inflate;
    }

    private void onPayClick(View v) {
        startActivity(new Intent(v.getContext(), PayActivity.class));
    }

    private void openCitySearch(View v) {
        // The creation card opens city search with the boolean extra set to false, while shortcut
        // entry 1 passes true; both results arrive in tripLoadLauncher's callback.
        tripLoadLauncher.launch(new Intent(getActivity(), CitySearchActivity.class).putExtra(StringDecoder.decode("", ""), false));
    }

    private static void onClassroomClick(View v) {
        // Static, so it uses no fragment state and only passes two decoded strings to the
        // companion start method.
        ClassroomActivity.Companion.start(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    private void onEmptyViewClick(View v) {
        // The empty state's create button simulates a click on layoutCreation, so it opens city
        // search exactly as the creation card does.
        getBinding().layoutCreation.performClick();
    }

    public static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opening a trip needs UserManager to grant content access; this call passes true, while
        // the placeholder check in loadTripProjects passes false.
        if (!UserManager.INSTANCE.canAccessContent(true)) {
            return;
        }
        // The adapter item is cast to TripProjectBean, and only its id is handed to
        // TripHome2Activity.
        TripHome2Activity.Companion.launch(((TripProjectBean) adapter.getItem(position)).getId());
    }

    public final void onHomeAbilityClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 to 2 match the three cells of the shortcut grid; any other position does
        // nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), TripImportActivity.class));
                break;
            case 1:
                tripLoadLauncher.launch(new Intent(getActivity(), CitySearchActivity.class).putExtra(StringDecoder.decode("", ""), true));
                break;
            case 2:
                startActivity(new Intent(getActivity(), ScenicActivity.class));
                break;
        }
    }

    public final boolean onItemLongClick(BaseQuickAdapter adapter, View v, int position) {
        showMorePopup(v, position);
        // Returning true marks the long press as consumed after the popup is shown.
        return true;
    }

    /**
     * Any RoutePlanner event received here refetches the list; MAIN mode delivers it on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoutePlanner message) {
        loadTripProjects();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // The fragment is the lifecycle owner, so updates arrive only while it is started.
        // LiveData also delivers its current value when the observer becomes active, which
        // triggers the first load.
        UserManager.INSTANCE.getUserLiveData().observe(this, this::onUserInfoChanged);
    }

    public final void onUserInfoChanged(MyUserInfoBean bean) {
        loadTripProjects();
    }

    @Override
    public void initViews() {
        // initViews must run before any load result arrives, because onSuccess submits to
        // travelPlanAdapter, which is created here.
        getBinding().ivPay.setOnClickListener(this::onPayClick);
        getBinding().layoutCreation.setOnClickListener(this::openCitySearch);
        getBinding().ivSeeVideo.setOnClickListener(v -> onClassroomClick(v));
        travelPlanAdapter = new TravelPlanAdapter();
        travelPlanAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        travelPlanAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        // BaseQuickAdapter shows this state view when the submitted list is empty, but only
        // because setStateViewEnable(true) is called.
        ViewHomeLocalDraftEmptyBinding emptyBinding = ViewHomeLocalDraftEmptyBinding.inflate(getLayoutInflater());
        emptyBinding.tvCreate.setOnClickListener(this::onEmptyViewClick);
        travelPlanAdapter.setStateView(emptyBinding.getRoot());
        travelPlanAdapter.setStateViewEnable(true);
        getBinding().rvLocalDraft.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvLocalDraft.setAdapter(travelPlanAdapter);
        // Each row is inset 15dp left and right. The first row gets 10dp top and the others 8dp,
        // and only the last row gets 80dp bottom. A single row is both first and last, so it gets
        // 10dp top and 80dp bottom.
        getBinding().rvLocalDraft.addItemDecoration(new ItemDecoration() {
            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int index, int count, boolean isFirst, boolean isLast) {
                outRect.left = SizeUtils.dp2px(15.0F);
                outRect.right = SizeUtils.dp2px(15.0F);
                if (isFirst) {
                    outRect.top = SizeUtils.dp2px(10.0F);
                } else {
                    outRect.top = SizeUtils.dp2px(8.0F);
                }
                if (isLast) {
                    outRect.bottom = SizeUtils.dp2px(80.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        homeAbilityAdapter = new HomeAbilityAdapter();
        homeAbilityAdapter.setOnItemClickListener((adapter, view, position) -> onHomeAbilityClick(adapter, view, position));
        getBinding().rvAbility.setAdapter(homeAbilityAdapter);
        // Three columns, each cell padded 5dp on both sides, so neighbouring cells end up 10dp
        // apart.
        getBinding().rvAbility.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        getBinding().rvAbility.addItemDecoration(new ItemDecoration() {

            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int index, int count, boolean isFirst, boolean isLast) {
                outRect.left = SizeUtils.dp2px(5.0F);
                outRect.right = SizeUtils.dp2px(5.0F);
            }
        });
    }

    public final void showMorePopup(View v, int position) {
        // The popup is anchored to the pressed row and shifted 30dp left, destroyed when
        // dismissed, and bound to the fragment's lifecycle. The fragment and row position are
        // passed so the delete action can find the item.
        new XPopup.Builder(v.getContext())
                .atView(v)
                .hasShadowBg(true)
                .borderRadius(0)
                .offsetY(0)
                .isDestroyOnDismiss(true)
                .offsetX(SizeUtils.dp2px(-30.0F))
                .customHostLifecycle(getLifecycle())
                .shadowBgColor(Color.parseColor(StringDecoder.decode("", "")))
                .asCustom(new TripMorePopup(this, v.getContext(), position))
                .show();
    }

    public final void loadTripProjects() {
        // Passing the fragment to LifecycleAwareCallback ties the callback to this fragment,
        // unlike DeleteTripCallback, which calls the no-argument constructor.
        RetrofitClient.getInstance().getService().getTripData().enqueue(new LifecycleAwareCallback<TripProjectBean>(this) {
            @Override
            public void onError(int code, @Nullable String msg) {
                if (shouldShowError(code)) {
                    ToastUtils2.INSTANCE.show(msg);
                }
            }

            @Override
            public void onSuccess(@Nullable DecryptIntercept.ResponseBean<TripProjectBean> responseBean) {
                // A non-empty result is shown as is. A null or empty result is also shown as is
                // when canAccessContent(false) is true, so the empty state view appears. Otherwise
                // the three placeholder trips replace it, for example an empty list for a user
                // without access shows three sample rows.
                if (responseBean.arrayResult == null || responseBean.arrayResult.isEmpty()) {
                    if (UserManager.INSTANCE.canAccessContent(false)) {
                        travelPlanAdapter.submitList(responseBean.arrayResult);
                    } else {
                        travelPlanAdapter.submitList(createPlaceholderTrips());
                    }
                } else {
                    travelPlanAdapter.submitList(responseBean.arrayResult);
                }
            }
        });
    }

    // Sample trips shown when the list is empty and content access is not granted
    public final ArrayList<TripProjectBean> createPlaceholderTrips() {
        // All three items are built from the same constructor arguments, so they look identical,
        // and each has a null seventh field and a Weather with three blank fields.
        ArrayList<TripProjectBean> data = new ArrayList<>();
        TripProjectBean item1 = new TripProjectBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "", 0, "", StringDecoder.decode("", ""), null, "",
                "", StringDecoder.decode("", ""), StringDecoder.decode("", ""), new Weather("", "", StringDecoder.decode("", ""), ""));
        TripProjectBean item2 = new TripProjectBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "", 0, "", StringDecoder.decode("", ""), null, "",
                "", StringDecoder.decode("", ""), StringDecoder.decode("", ""), new Weather("", "", StringDecoder.decode("", ""), ""));
        TripProjectBean item3 = new TripProjectBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "", 0, "", StringDecoder.decode("", ""), null, "",
                "", StringDecoder.decode("", ""), StringDecoder.decode("", ""), new Weather("", "", StringDecoder.decode("", ""), ""));
        data.add(item1);
        data.add(item2);
        data.add(item3);
        return data;
    }
}
