/*
 * Shows a loading screen that builds the current trip. It asks the server for a plan based on the
 * project's city and day count, saves the project with the returned locations, opens the trip home
 * screen, posts a trip-updated event and closes itself. initViews starts the request for the
 * app-wide current project, and initData sets up the action bar. If the request fails, the project
 * is saved without locations on a background thread, and the same open-home-and-close sequence
 * runs there.
 */
package com.belratec.travelerroute.ui.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.BarUtils;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.bean.QuickAddressBean;
import com.belratec.travelerroute.databinding.ActivityTripQuickLoadBinding;
import com.belratec.travelerroute.db.TripDatabase;
import com.belratec.travelerroute.db.TripProjectEntity;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

import events.TripUpdatedEvent;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import app.text.StringDecoder;

public class TripQuickLoadActivity extends BaseActivity<ActivityTripQuickLoadBinding> {

    /**
     * Static entry that runs saveInBackground on the given activity; the request's error path uses
     * it.
     */
    public static void launchSave(TripQuickLoadActivity activity, TripProjectEntity project) {
        activity.saveInBackground(project);
    }

    // The back key is swallowed while the trip is loading.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so it never reaches super and the screen
        // stays open; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void saveInBackground(TripProjectEntity currentTripProjectEntity) {
        // saveAndOpenHome writes to the database, so it runs on a fixed pool of four threads
        // rather than the calling thread.
        ThreadUtils.getFixedPool(4).execute(() -> saveAndOpenHome(currentTripProjectEntity));
    }

    /**
     * The project is saved before the home screen opens and the event is posted, so both see the
     * stored trip; finish comes last.
     */
    public final void saveAndOpenHome(TripProjectEntity project) {
        TripDatabase.getDatabase().getTripDao().saveProject(project);
        TripHomeActivity.launch(project);
        EventBus.getDefault().post(new TripUpdatedEvent());
        finish();
    }

    public final void loadQuickAddresses(TripProjectEntity project) {
        RetrofitClient.getInstance().getService().generatePlanByLocation(project.getCity(), project.getDayNum())
                .enqueue(new LifecycleAwareCallback<ArrayList<QuickAddressBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<ArrayList<QuickAddressBean>> bean) {
                        // Drops the response if the activity was destroyed while the request was
                        // in flight.
                        if (TripQuickLoadActivity.this.isDestroyed()) return;
                        // The result is a list of address lists, which is passed whole to the DAO
                        // together with the project.
                        ArrayList<ArrayList<QuickAddressBean>> itemList = bean.arrayResult;
                        TripDatabase.getDatabase().getTripDao().saveProjectWithLocations(project, itemList);
                        TripHomeActivity.launch(project);
                        EventBus.getDefault().post(new TripUpdatedEvent());
                        TripQuickLoadActivity.this.finish();
                    }

                    // On failure the trip is still saved, just without quick addresses.
                    @Override
                    public void onError(int code, @Nullable String msg) {
                        if (TripQuickLoadActivity.this.isDestroyed()) return;
                        launchSave(TripQuickLoadActivity.this, project);
                    }
                });
    }


    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityTripQuickLoadBinding> getBindingInflater() {
        return ActivityTripQuickLoadBinding::inflate;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Loading starts as soon as the views are set up, using the project held by the app's
        // shared view model.
        loadQuickAddresses(MyApp.getInstance().getViewModel().getCurrentProject());
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        // The status bar is made transparent, so the action bar is pushed down by the status bar
        // height; this happens only when its layout params support margins.
        ViewGroup.LayoutParams lp = getBinding().layoutActionBar.getRoot().getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = BarUtils.getStatusBarHeight();
        }
        getBinding().layoutActionBar.backIcon.setOnClickListener(this::onCloseClick);
        getBinding().layoutActionBar.titleText.setText(
                StringDecoder.decrypt("", "")
        );
    }
}
