/*
 * Handles the reply to the delete request that TripOverviewFragmentMorePopup sends. The callback
 * reaches the fragment through the popup's this$0 to close the loading indicator. A failure shows
 * a toast only when shouldShowError allows it for the code. A success shows a toast and then posts
 * PlanAddressChangedEvent and TripUpdatedEvent, in that order.
 */
package com.belratec.travelerroute.ui.fragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.util.ToastUtils2;

import app.text.StringDecoder;

import events.PlanAddressChangedEvent;
import events.TripUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

public class TripOverviewFragmentDeleteCallback extends LifecycleAwareCallback<Object> {
    public final TripOverviewFragmentMorePopup this$1;

    public TripOverviewFragmentDeleteCallback(TripOverviewFragmentMorePopup popup, LifecycleOwner owner) {
        // The popup passes itself as this owner, so the popup is the LifecycleOwner that
        // LifecycleAwareCallback receives.
        super(owner);
        this.this$1 = popup;
    }

    @Override
    public void onRequestEnd() {
        // The popup has already been dismissed by the time any reply arrives, so the loading
        // indicator that the popup started is closed on the fragment through the popup's this$0.
        this.this$1.this$0.dismissLoading();
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMessage) {
        if (shouldShowError(errorCode)) {
            ToastUtils2.INSTANCE.show(errorMessage);
        }
    }

    @Override
    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<Object> t) {
        // The body t is not read. Success always toasts first and then posts both events.
        ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
        EventBus.getDefault().post(new PlanAddressChangedEvent());
        EventBus.getDefault().post(new TripUpdatedEvent());
    }
}
