/*
 * Shows one trip project as a tab bar with an overview tab followed by one tab per day, and
 * switches between an overview fragment and a shared day fragment. launchAt puts the project in
 * the app-wide view model. initViews reads it back into a PageViewModel and starts loadDaysAsync,
 * whose pool-thread read is handed to bindTabs on the UI thread. bindTabs publishes the list
 * through the days LiveData and rebuilds the tabs. The LiveData observer, onPause and renaming all
 * call updateTripInfo, which rewrites the title and summary counts and saves the project on a
 * background thread. EventBus events from other screens select tabs or trigger reloads.
 */
package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.databinding.ActivityTripHomeBinding;
import com.belratec.travelerroute.db.TripDatabase;
import com.belratec.travelerroute.db.TripDayEntity;
import com.belratec.travelerroute.db.TripLocationEntity;
import com.belratec.travelerroute.db.TripProjectEntity;
import com.belratec.travelerroute.ui.dialog.TpRenameDialog;
import com.belratec.travelerroute.ui.fragment.TripDayFragment;
import com.belratec.travelerroute.ui.fragment.TripOverviewFragment;
import com.belratec.travelerroute.ui.view.TabRadioGroup;
import com.belratec.travelerroute.util.SwitchFragmentHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function1;
import app.citydb.TripProjectDao;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.RefreshEvent;
import app.events.ScrollEvent;
import app.events.SwitchTabEvent;
import app.events.TabCheckEvent;
import statusbar.StatusBarUtils;
import app.text.StringDecoder;

public class TripHomeActivity extends BaseActivity<ActivityTripHomeBinding> {

    /**
     * App bar and status bar colours chosen by the launch index modulo the array length, e.g.
     * index 4 with three entries gives 4 % 3 = 1, the second colour.
     */
    public final int[] tabColors = new int[]{
            Color.parseColor(StringDecoder.decrypt("", "")),
            Color.parseColor(StringDecoder.decrypt("", "")),
            Color.parseColor(StringDecoder.decrypt("", "")),
    };

    public SwitchFragmentHelper pagerAdapter;
    /**
     * While true, the next bindTabs selects tab 1 (the first day) and clears the flag; later
     * rebuilds select the overview tab instead. A RefreshEvent whose flag is TRUE sets it again.
     */
    public volatile boolean firstLoad = true;
    /**
     * Stays null when initViews finds no current project, and is set back to null after a delete;
     * updateTripInfo returns early in both cases.
     */
    public PageViewModel viewModel;

    private void onBackClick(View v) {
        finish();
    }

    private void onAddDayClick(View v) {
        addDay();
    }

    private void onSharePicClick(View v) {
        this.startActivity(new Intent(this, SaveTripPicActivity.class)
                .putExtra(StringDecoder.decrypt("", ""), getBinding().tvTitle.getText().toString())
        );
    }

    /**
     * The dialog opens with the current label. A rename changes only the in-memory project, and
     * refreshTripInfo then rebuilds the title and saves it. Delete removes the project and clears
     * viewModel before finishing, so the onPause that follows returns early in updateTripInfo
     * instead of writing the project back through insertProject.
     */
    private void onRenameClick(View v) {
        TpRenameDialog.Companion.newInstance(viewModel.project.getLabelName())
                .setListener(new TpRenameDialog.RenameListener() {
                    @Override
                    public void onRename(@Nullable String label) {
                        viewModel.project.setLabelName(label);
                        refreshTripInfo(TripHomeActivity.this);
                    }

                    @Override
                    public void delete() {
                        getViewModel(TripHomeActivity.this).dao.deleteProject(getViewModel(TripHomeActivity.this).project);
                        setViewModel(TripHomeActivity.this, null);
                        TripHomeActivity.this.finish();
                    }
                })
                .attachToView(v);
    }

    public static void launch(TripProjectEntity tripProjectEntity) {
        launchAt(tripProjectEntity, 0);
    }

    /**
     * A null project is ignored. The project travels through the app-wide view model rather than
     * the intent, and the int extra is read in initData only to pick the header colour. The
     * activity is started from the application context.
     */
    public static void launchAt(TripProjectEntity tripProjectEntity, int index) {
        if (tripProjectEntity == null) {
            return;
        }
        MyApp.getInstance().getViewModel().setCurrentProject(tripProjectEntity);
        MyApp.startActivityNewTask(new Intent(MyApp.getInstance(), TripHomeActivity.class)
                .putExtra(StringDecoder.decrypt("", ""), index));

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Event indices count days from 0, while tab 0 is the overview, hence the +1. SwitchTabEvent
     * uses the one-argument selectTab instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabCheckEvent event) {
        getBinding().radioGroup.selectTab(event.getIndexValue() + 1, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the recomputed summary each time the screen leaves the foreground.
        updateTripInfo();
    }

    @Override
    public void initData() {
        int index = getIntent().getIntExtra(StringDecoder.decrypt("", ""), 0);
        int color = tabColors[index % tabColors.length];
        getBinding().layoutAppbar.setBackgroundColor(color);
        StatusBarUtils.setStatusBarColor(this, color, true);

        getBinding().ivBack.setOnClickListener(this::onBackClick);
        getBinding().ivAddDay.setOnClickListener(this::onAddDayClick);
        getBinding().ivShare.setOnClickListener(this::onSharePicClick);
        getBinding().ivEdit.setOnClickListener(this::onRenameClick);

        // Fragment index 0 is the overview and index 1 is the day view; onTabSelected relies on
        // this order.
        pagerAdapter = new SwitchFragmentHelper(getSupportFragmentManager(), getBinding().frameLayout.getId());
        pagerAdapter.add(TripOverviewFragment.class);
        pagerAdapter.add(TripDayFragment.class);

        getBinding().layoutAppbar.addOnOffsetChangedListener(this::onOffsetChanged);
        TabRadioGroup bar = getBinding().radioGroup;
        bar.setAutoWidth(true);
        bar.setCheckBg(R.drawable.shape_bg8);
        bar.setUnCheckBg(R.drawable.shape_bg9);
        bar.setCheckTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        bar.setUnCheckTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        bar.setCheckTextTypeface(Typeface.DEFAULT_BOLD);
        bar.setUnCheckTextTypeface(Typeface.DEFAULT);
        bar.setTextSize(14f);
        bar.setTextPaddingLeft(SizeUtils.dp2px(20));
        bar.setTextPaddingRight(SizeUtils.dp2px(20));
        bar.setMarginRight(SizeUtils.dp2px(10));
        bar.setBindScrollView(getBinding().scrollView);
        bar.setTextGravity(Gravity.CENTER);
        bar.setOnTabSelectedListener(new TabRadioGroup.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull RadioGroup group, int checkedId, @NonNull RadioButton checkButton, int checkPosition) {
                super.onTabSelected(group, checkedId, checkButton, checkPosition);
                // 第 0 个标签为总览，其余标签依次对应每一天
                if (checkPosition == 0) {
                    // Every day tab shows the same fragment at index 1, and the chosen day reaches
                    // it through ScrollEvent. For example, tab 3 posts day index 2.
                    getPagerAdapter(TripHomeActivity.this).showFragment(0);
                } else {
                    // Records the time, so isRecentlyTouched reports true for the next 200 ms.
                    getViewModel(TripHomeActivity.this).touch();
                    getPagerAdapter(TripHomeActivity.this).showFragment(1);
                    EventBus.getDefault().post(new ScrollEvent(checkPosition - 1));
                }
            }
        });
        // Applies the styling set above to the bar.
        bar.commit();
    }

    /**
     * AppBarLayout reports verticalOffset from -totalScrollRange when collapsed to 0 when
     * expanded, so alpha runs from 0 to 1. For example, a range of 300 and an offset of -150 give
     * alpha 0.5 and rate 0.5: the title moves 20 dp right and 5 dp down, and its scale is about
     * 0.74 + 0.26 × 0.5 ≈ 0.87.
     */
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float alpha = (float) (verticalOffset + totalScrollRange) / totalScrollRange;
        float dX = SizeUtils.dp2px(40);
        float dY = SizeUtils.dp2px(10);
        float rate = 1 - alpha;
        // Scale reached at alpha 0, when the bar is fully collapsed.
        float minScale = 0.73913044f;
        float maxScale = 1.0f;
        //缩放比例 0.7f ~ 1.0f
        float scale = minScale + (maxScale - minScale) * alpha;
        getBinding().tvTitle.setTranslationX(dX * rate);
        getBinding().tvTitle.setTranslationY(dY * rate);
        getBinding().tvTitle.setScaleX(scale);
        getBinding().tvTitle.setScaleY(scale);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (event.getFlag() == Boolean.TRUE) {
            firstLoad = true;
        }
        // Always reloads, whatever the flag; the flag only decides which tab is selected
        // afterwards.
        loadDaysAsync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchTabEvent event) {
        getBinding().radioGroup.selectTab(event.getIndexValue() + 1);
    }

    /**
     * These static accessors are what the anonymous listener classes use to reach the activity's
     * fields.
     */
    public static SwitchFragmentHelper getPagerAdapter(TripHomeActivity activity) {
        return activity.pagerAdapter;
    }

    public static PageViewModel getViewModel(TripHomeActivity activity) {
        return activity.viewModel;
    }

    public static void setViewModel(TripHomeActivity activity, PageViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void refreshTripInfo(TripHomeActivity activity) {
        activity.updateTripInfo();
    }

    /**
     * Inserts the new day at once and stores the returned row id on the entity. Its sn is one past
     * the last loaded day's. The loaded list is changed in place and rebound, which republishes it
     * to the LiveData and reselects the overview tab. If days have not loaded yet, the row is
     * still inserted but the tabs wait for the next load.
     */
    public final void addDay() {
        TripDayEntity day = new TripDayEntity();
        day.setTpId(viewModel.project.getId());
        day.setSn(viewModel.getNextDaySn());
        long id = viewModel.dao.insertDay(day);
        day.setId(id);

        List<TripDayEntity> days = viewModel.days.getValue();
        if (days != null) {
            days.add(day);
            bindTabs(days);
        }
    }

    @Override
    public void initViews() {
        TripProjectEntity projectEntity = MyApp.getInstance().getViewModel().getCurrentProject();
        if (projectEntity == null) {
            ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
            // Without a project, the screen shows a toast and closes after 1000 ms; viewModel
            // stays null, so later updateTripInfo calls do nothing.
            ThreadUtils.runOnUiThreadDelayed(this::finish, 1000);
            return;
        }
        viewModel = new ViewModelProvider(this)
                .get(PageViewModel.class);
        viewModel.project = projectEntity;
        // The observer is registered before the first load, so the first bindTabs setValue reaches
        // onDaysChanged and fills in the title.
        viewModel.days.observe(this, this::onDaysChanged);
        loadDaysAsync();
    }

    public final void onDaysChanged(List<TripDayEntity> allTripDay) {
        updateTripInfo();
    }

    /**
     * Must run on the UI thread because of setValue and the view calls. The bar is cleared and
     * rebuilt with one fixed tab plus one tab per day, numbered from 1. For example, 3 days give 4
     * tabs.
     */
    public final void bindTabs(List<TripDayEntity> allTripDay) {
        viewModel.days.setValue(allTripDay);
        TabRadioGroup bar = getBinding().radioGroup;
        bar.clear();
        bar.addTab(new TabRadioGroup.Tab(StringDecoder.decrypt("", "")));
        for (int i = 0; i < allTripDay.size(); i++) {
            bar.addTab(new TabRadioGroup.Tab(StringDecoder.decrypt("", "") + (i + 1) + StringDecoder.decrypt("", "")));
        }
        bar.commit();

        if (firstLoad) {
            firstLoad = false;
            bar.selectTab(1);
        } else {
            bar.selectTab(0);
        }
    }

    public final void bindTabsOnUi(List<TripDayEntity> allTripDay) {
        bindTabs(allTripDay);
    }

    public final void saveDays() {
        viewModel.dao.insertProject(viewModel.project);
    }

    public final void loadDays() {

        // Runs on a pool thread and reads the days together with their locations, which
        // updateTripInfo later counts.
        List<TripDayEntity> days = viewModel.dao.getDaysWithLocations(viewModel.project);

        ThreadUtils.runOnUiThread(() -> {
            bindTabsOnUi(days);
        });
    }

    public final void loadDaysAsync() {
        // ThreadUtils fixed pool of four threads; the same pool runs saveDays.
        ThreadUtils.getFixedPool(4).execute(this::loadDays);
    }

    public final void updateTripInfo() {
        if (viewModel == null) {
            return;
        }
        List<TripDayEntity> days = viewModel.days.getValue();
        if (days == null) {
            return;
        }
        int dayNum = days.size();
        // Nights are days minus one but never below 1. For example, 3 days give 2 nights, while 1
        // day or 0 days give 1.
        int nightNum = Math.max(dayNum - 1, 1);
        // A user-set label replaces the generated city, day and night title.
        if (TextUtils.isEmpty(viewModel.project.getLabelName())) {
            getBinding().tvTitle.setText(
                    viewModel.project.getCity() + dayNum + StringDecoder.decrypt("", "")
                            + nightNum + StringDecoder.decrypt("", ""));
        } else {
            getBinding().tvTitle.setText(viewModel.project.getLabelName());
        }

        // Sums the locations of every day. For example, days holding 2, 0 and 3 locations give 5.
        int addressNum = 0;
        for (TripDayEntity day : days) {
            addressNum += day.getTripLocationEntityList().size();
        }
        viewModel.project.setDayNum(dayNum);
        viewModel.project.setAddressNum(addressNum);
        viewModel.project.setUpdateTime(System.currentTimeMillis());

        // The project is written on a pool thread through insertProject after its counts and
        // update time are set.
        ThreadUtils.getFixedPool(4).execute(this::saveDays);
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityTripHomeBinding> getBindingInflater() {
        return ActivityTripHomeBinding::inflate;
    }

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes. It holds the
     * project, the DAO and the days LiveData that tabs, counts and sequence numbers are all
     * derived from.
     */
    public static class PageViewModel extends ViewModel {
        public TripProjectEntity project;
        public volatile long lastTouchTime;
        public TripDayEntity currentDay;
        public TripLocationEntity currentLocation;
        public final TripProjectDao dao = TripDatabase.getDatabase().getTripDao();
        public final MutableLiveData<List<TripDayEntity>> days = new MutableLiveData<>();

        public void touch() {
            lastTouchTime = System.currentTimeMillis();
        }

        /**
         * Uses the last element, not the largest sn. For example, days with sn 0, 1 and 2 give 3;
         * a null or empty list gives 0.
         */
        public long getNextDaySn() {
            List<TripDayEntity> days = this.days.getValue();
            if (days == null || days.isEmpty()) {
                return 0;
            }
            return days.get(days.size() - 1).getSn() + 1;
        }

        /**
         * Looks up the day whose id matches and returns one past the sn of its last location. For
         * example, a last location with sn 4 gives 5. An unknown id, a day with no locations or no
         * loaded days all give 0.
         */
        public long getNextLocationSn(long tdId) {
            List<TripDayEntity> days = this.days.getValue();
            if (days == null || days.isEmpty()) {
                return 0;
            }

            long sn = 0;
            for (TripDayEntity day : days) {
                if (day.getId() == tdId) {
                    ArrayList<TripLocationEntity> locations = day.getTripLocationEntityList();
                    if (!locations.isEmpty()) {
                        sn = locations.get(locations.size() - 1).getSn() + 1;
                    }
                }
            }
            return sn;
        }

        /**
         * True only within 200 ms of the last touch call.
         */
        public boolean isRecentlyTouched() {
            return System.currentTimeMillis() - lastTouchTime < 200;
        }
    }
}
