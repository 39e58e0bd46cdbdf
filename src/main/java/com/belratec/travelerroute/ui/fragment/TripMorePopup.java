/*
 * Attached popup shown on a long-pressed trip row, using the window_more layout. Tapping its
 * delete entry sends a trip status update for the row at the stored position and shows the
 * fragment's loading indicator. The popup then dismisses itself at once, and DeleteTripCallback
 * handles the response through the fragment reference kept here.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.bean.TripProjectBean;
import com.belratec.travelerroute.http.RetrofitClient;

import app.text.StringDecoder;

class TripMorePopup extends AttachPopupView {
    public final int position;
    public final TravelPlanFragment fragment;

    public TripMorePopup(final TravelPlanFragment fragment, Context context, final int position) {
        super(context);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.window_more;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_delete).setOnClickListener(v -> deleteTrip(position, v));
    }

    public final void deleteTrip(int position, View onClickSource) {
        // The item is looked up when delete is tapped, not when the popup opened, so the position
        // must still point to the same row in the adapter.
        TripProjectBean item = TravelPlanFragment.getTravelPlanAdapter(fragment).getItem(position);
        fragment.showLoading(StringDecoder.decode("", ""));
        RetrofitClient.getInstance().getService()
                .updateTripStatus(item.getId(), StringDecoder.decode("", ""))
                .enqueue(new DeleteTripCallback(this));
        // Dismissed before the response arrives; the callback reaches the fragment through this
        // popup's final field, so it does not depend on the popup still being shown.
        dismiss();
    }
}
