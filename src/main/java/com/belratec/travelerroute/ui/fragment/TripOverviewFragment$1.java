package com.belratec.travelerroute.ui.fragment;

import androidx.annotation.Nullable;

import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.util.ToastUtils2;

import app.user.UserManager;

import events.PlanAddressChangedEvent;
import events.TripUpdatedEvent;

import eventbus.EventBusHelper;

public class TripOverviewFragment$1 extends LifecycleAwareCallback<TripDayBean.Location> {
    public final TripOverviewFragment this$0;

    public TripOverviewFragment$1(TripOverviewFragment this_0) {
        this.this$0 = this_0;
    }

    @Override
    public void onRequestEnd() {
        this.this$0.dismissLoading();
        UserManager.INSTANCE.refreshUserInfo();
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMessage) {
        if (shouldShowError(errorCode)) {
            ToastUtils2.INSTANCE.showLong(errorMessage);
        }
    }

    @Override
    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<TripDayBean.Location> t) {
        EventBusHelper.getDefault().post(new PlanAddressChangedEvent());
        EventBusHelper.getDefault().post(new TripUpdatedEvent());
    }
}
