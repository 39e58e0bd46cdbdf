package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.databinding.ActivityDayTimeSelectBinding;
import com.belratec.travelerroute.db.TripDatabase;
import com.belratec.travelerroute.db.TripProjectEntity;

import org.greenrobot.eventbus.ThreadMode;

import event.TripCreatedEvent;
import app.text.StringDecoder;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import statusbar.StatusBarUtils;

/**
 * 行程天数选择页面
 * <p>
 * Activity responsible for collecting "how many days will the trip last?" from the user
 * and persisting the resulting {@link TripProjectEntity} to the trip database.
 * <p>
 * Observes the {@link #dayCount} LiveData to dynamically enable/disable the +/- buttons.
 */
public class DayTimeSelectActivity extends BaseActivity<ActivityDayTimeSelectBinding> {

    // region ===== Entry =====

    /**
     * Persists the given trip entity and opens the trip home page.
     * Called from the background thread after the user confirms.
     *
     * @param entity the newly created {@link TripProjectEntity}
     */
    public static void saveAndOpenTrip(TripProjectEntity entity) {
        // 1. Save trip to the database
        TripDatabase.getDatabase().getTripDao().saveProject(entity);

        // 2. Open trip home page
        TripHomeActivity.launch(entity);

        // 3. Notify subscribers that the trip was created
        EventBus.getDefault().post(new TripCreatedEvent());
    }

    // endregion

    // region ===== Data =====

    public final MutableLiveData<Integer> dayCount = new MutableLiveData<>(1);

    // endregion

    // ===== EventBus =====

    /**
     * Closes this activity once the trip has been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TripCreatedEvent event) {
        finish();
    }

    // region ===== Navigation =====

    /**
     * Reads the current day count, attaches it to the current trip entity in the ViewModel,
     * and either navigates to {@link TripQuickLoadActivity} or saves
     * the trip directly in the background.
     */
    public final void confirmDayNum() {
        TripProjectEntity currentTripProjectEntity = MyApp.getInstance()
                .getViewModel().getCurrentProject();
        if (currentTripProjectEntity == null) return;

        currentTripProjectEntity.setDayNum(
                Integer.parseInt(getBinding().tvDayNum.getText().toString()));

        boolean openQuickLoad = getIntent().getBooleanExtra(
                StringDecoder.decrypt("", ""),
                false);

        if (openQuickLoad) {
            startActivity(new Intent(this, TripQuickLoadActivity.class));
        } else {
            saveTripInBackground(currentTripProjectEntity);
        }
    }

    // endregion

    /**
     * Called when the user taps the back/close button.
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Called when the user taps the "+" (increase days) button.
     */
    private void onIncreaseClick(View v) {
        dayCount.setValue(dayCount.getValue() + 1);
    }

    /**
     * Called when the user taps the "−" (decrease days) button.
     */
    private void onDecreaseClick(View v) {
        dayCount.setValue(dayCount.getValue() - 1);
    }

    /**
     * Called when the user taps the confirm/next button.
     * Proceeds to the next step with the selected day count.
     */
    private void onConfirmClick(View v) {
        confirmDayNum();
    }

    // region ===== UI State =====

    /**
     * Enables or disables each +/- button based on the current day count,
     * and updates the displayed number text accordingly.
     *
     * @param num current value of {@link #dayCount}
     */
    public final void updateDayButtons(Integer num) {
        // Update displayed number
        getBinding().tvDayNum.setText(String.valueOf(num));

        // "-" button: enabled only when days > 1
        if (num > 1) {
            getBinding().ivDaySub.setEnabled(true);
            getBinding().ivDaySub.setBackgroundResource(R.drawable.shape_bg4);
        } else {
            getBinding().ivDaySub.setEnabled(false);
            getBinding().ivDaySub.setBackgroundResource(R.drawable.shape_bg5);
        }

        // "+" button: enabled only when days < 5
        if (num < 5) {
            getBinding().ivDayAdd.setEnabled(true);
            getBinding().ivDayAdd.setBackgroundResource(R.drawable.shape_bg4);
        } else {
            getBinding().ivDayAdd.setEnabled(false);
            getBinding().ivDayAdd.setBackgroundResource(R.drawable.shape_bg5);
        }
    }

    // endregion

    /**
     * Saves {@code currentTripProjectEntity} on a background thread.
     *
     * <p>After the save the trip home page is opened and subscribers are notified.
     *
     * @param currentTripProjectEntity the trip entity to persist
     */
    public final void saveTripInBackground(TripProjectEntity currentTripProjectEntity) {
        ThreadUtils.getFixedPool(4).execute(() ->
                saveAndOpenTrip(currentTripProjectEntity)
        );
    }

    // region ===== BaseActivity Contract =====

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityDayTimeSelectBinding> getBindingInflater() {
        return ActivityDayTimeSelectBinding::inflate;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    // endregion

    @Override
    public void initViews() {
        dayCount.observe(this, this::updateDayButtons);
    }

    @Override
    public void initData() {
        // Status bar color for this page
        StatusBarUtils.setStatusBarColor(this,
                Color.parseColor(StringDecoder.decrypt("", "")),
                Boolean.TRUE);

        // ── Action Bar ────────────────────────────────────────────────────────
        getBinding().layoutActionBar.backIcon.setOnClickListener(this::onCloseClick);
        getBinding().layoutActionBar.titleText.setText("");

        // ── Day Count Controls ────────────────────────────────────────────────
        getBinding().ivDayAdd.setOnClickListener(this::onIncreaseClick);
        getBinding().ivDaySub.setOnClickListener(this::onDecreaseClick);

        // ── Next Button ───────────────────────────────────────────────────────
        getBinding().tvNext.setOnClickListener(this::onConfirmClick);
    }
}
