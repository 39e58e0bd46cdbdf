/*
 * Acts as a short-lived loading screen: it sends the link from its launching intent to the server,
 * which generates trip data. On success it posts TripLoadedEvent and opens TripHome2Activity with
 * the returned trip id. On error it may show the server message. In every case onRequestEnd
 * refreshes the user info and closes this screen.
 */
package com.belratec.travelerroute.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.ActivityTripLoadBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.util.ToastUtils2;

import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;
import events.TripLoadedEvent;
import statusbar.StatusBarUtils;
import app.user.UserManager;

import app.text.StringDecoder;

public class TripLoadActivity extends BaseActivity<ActivityTripLoadBinding> {

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The link comes from the extra that TripImportActivity sets; it is null if the extra is
        // absent.
        loadTrip(getIntent().getStringExtra(StringDecoder.decrypt("", "")));
    }

    public final void loadTrip(String url) {
        RetrofitClient.getInstance().getService()
                .generateTripDataFromUrl(url)
                .enqueue(new LifecycleAwareCallback<TripDayBean>(this) {
                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<TripDayBean> data) {
                        // The event is posted before the trip screen is launched; both use the
                        // parsed response body.
                        EventBus.getDefault().post(new TripLoadedEvent());
                        TripHome2Activity.Companion.launch(data.objResult.getId());
                    }

                    @Override
                    public void onError(int code, @Nullable String errorMsg) {
                        // shouldShowError in the callback base decides which error codes produce a
                        // toast.
                        if (shouldShowError(code)) {
                            ToastUtils2.INSTANCE.show(errorMsg);
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        // Runs after the request whatever its outcome, so the user info is
                        // refreshed and this screen closes on both success and failure.
                        UserManager.INSTANCE.refreshUserInfo();
                        TripLoadActivity.this.finish();
                    }
                });
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Same status-bar offset as the import screen: the action bar is pushed down by the status
        // bar height when its layout params support margins.
        ViewGroup.LayoutParams layoutParams = getBinding().layoutActionBar.getRoot().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = BarUtils.getStatusBarHeight();
        }
        getBinding().layoutActionBar.backIcon.setOnClickListener(this::onBackClick);
        getBinding().layoutActionBar.titleText.setText(StringDecoder.decrypt("", ""));
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityTripLoadBinding> getBindingInflater() {
        return ActivityTripLoadBinding::inflate;
    }
}
