/*
 * Handles the response to a trip status update started from the long-press popup. When the request
 * ends it hides the owning fragment's loading indicator. On error it shows a toast if
 * shouldShowError allows it. On success it refetches the whole trip list through
 * TravelPlanFragment.reloadTrips.
 */
package com.belratec.travelerroute.ui.fragment;

import androidx.annotation.Nullable;

import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.util.ToastUtils2;

public class DeleteTripCallback extends LifecycleAwareCallback<Object> {
    public final TripMorePopup morePopup;

    public DeleteTripCallback(final TripMorePopup morePopup) {
        super();
        this.morePopup = morePopup;
    }

    @Override
    public void onRequestEnd() {
        morePopup.fragment.dismissLoading();
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        if (shouldShowError(code)) {
            ToastUtils2.INSTANCE.show(msg);
        }
    }

    @Override
    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<Object> responseBean) {
        TravelPlanFragment.reloadTrips(morePopup.fragment);
    }
}
