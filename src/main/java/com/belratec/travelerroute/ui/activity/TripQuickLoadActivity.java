package com.belratec.travelerroute.ui.activity;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.u2c8_2;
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

import settings.AppSettings;

import events.TripUpdatedEvent;

import binding.BindingInflater;

import eventbus.EventBusHelper;

import app.text.StringDecoder;

public class TripQuickLoadActivity extends BaseActivity<ActivityTripQuickLoadBinding> {

    public static void launchSave(TripQuickLoadActivity activity, TripProjectEntity project) {
        activity.saveInBackground(project);
    }

    // The back key is swallowed while the trip is loading.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void saveInBackground(TripProjectEntity currentTripProjectEntity) {
        TripQuickLoadActivity self = this;
        ThreadUtils.ʻˎ(4).execute(() -> self.saveAndOpenHome(currentTripProjectEntity));
    }

    public final void saveAndOpenHome(TripProjectEntity p) {
        TripDatabase.getDatabase().getTripDao().insert(p);
        TripHomeActivity.launch(p);
        EventBusHelper.getInstance().post(new TripUpdatedEvent());
        finish();
    }

    public final void loadQuickAddresses(TripProjectEntity p) {
        RetrofitClient.getInstance().getService().getQuickAddresses(p.getCity(), p.getDayNum())
                .enqueue(new LifecycleAwareCallback<ArrayList<QuickAddressBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<ArrayList<QuickAddressBean>> bean) {
                        if (TripQuickLoadActivity.this.isDestroyed()) return;
                        ArrayList<ArrayList<QuickAddressBean>> itemList = bean.arrayResult;
                        TripDatabase.getDatabase().getTripDao().saveQuickAddresses(p, itemList);
                        TripHomeActivity.launch(p);
                        EventBusHelper.getInstance().post(new TripUpdatedEvent());
                        TripQuickLoadActivity.this.finish();
                    }

                    // On failure the trip is still saved, just without quick addresses.
                    @Override
                    public void onError(int code, @Nullable String msg) {
                        if (TripQuickLoadActivity.this.isDestroyed()) return;
                        launchSave(TripQuickLoadActivity.this, p);
                    }
                });
    }


    @NonNull
    @Override
    public BindingInflater<LayoutInflater, ActivityTripQuickLoadBinding> getBindingInflater() {
        return ActivityTripQuickLoadBinding::inflate;
    }

    @Override
    public void initViews() {
        super.initViews();
        loadQuickAddresses(MyApp.getInstance().getViewModel().getCurrentProject());
    }

    @Override
    public void initData() {
        AppSettings.setFlag(this, 0, true);
        ViewGroup.LayoutParams lp = getBinding().layoutActionBar.getRoot().getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = u2c8_2.ˎ();
        }
        getBinding().layoutActionBar.ivBack.setOnClickListener(this::onCloseClick);
        getBinding().layoutActionBar.tvTitle.setText(
                StringDecoder.decrypt("", "")
        );
    }
}
