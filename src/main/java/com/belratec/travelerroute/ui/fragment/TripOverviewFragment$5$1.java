package com.belratec.travelerroute.ui.fragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.util.ToastUtils2;

import app.text.StringDecoder;

import events.PlanAddressChangedEvent;
import events.TripUpdatedEvent;

import eventbus.EventBusHelper;

public class TripOverviewFragment$5$1 extends LifecycleAwareCallback<Object> {
    public final TripOverviewFragment$5 this$1;

    public TripOverviewFragment$5$1(TripOverviewFragment$5 this$1, LifecycleOwner owner) {
        super(owner);
        this.this$1 = this$1;
    }

    @Override
    public void onRequestEnd() {
        this.this$1.this$0.dismissLoading();
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMessage) {
        if (shouldShowError(errorCode)) {
            ToastUtils2.INSTANCE.showLong(errorMessage);
        }
    }

    @Override
    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<Object> t) {
        ToastUtils2.INSTANCE.showLong(StringDecoder.decode("", ""));
        EventBusHelper.getDefault().post(new PlanAddressChangedEvent());
        EventBusHelper.getDefault().post(new TripUpdatedEvent());
    }
}
