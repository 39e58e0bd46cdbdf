/*
 * Handles the reply to a trip-location request for TripOverviewFragment. onRequestEnd closes the
 * fragment's loading indicator and refreshes the user info. onError shows the message as a toast
 * only when shouldShowError accepts the code. onSuccess ignores the body and posts two EventBus
 * events so that subscribers reload.
 */
package com.belratec.travelerroute.ui.fragment;

import androidx.annotation.Nullable;

import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.util.ToastUtils2;

import app.user.UserManager;

import events.PlanAddressChangedEvent;
import events.TripUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

public class TripOverviewFragmentAddressCallback extends LifecycleAwareCallback<TripDayBean.Location> {
    public final TripOverviewFragment this$0;

    public TripOverviewFragmentAddressCallback(TripOverviewFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onRequestEnd() {
        this.this$0.dismissLoading();
        UserManager.INSTANCE.refreshUserInfo();
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMessage) {
        if (shouldShowError(errorCode)) {
            ToastUtils2.INSTANCE.show(errorMessage);
        }
    }

    @Override
    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<TripDayBean.Location> t) {
        // The response t is never read. Success alone is enough, and it posts
        // PlanAddressChangedEvent first and TripUpdatedEvent second.
        EventBus.getDefault().post(new PlanAddressChangedEvent());
        EventBus.getDefault().post(new TripUpdatedEvent());
    }
}
