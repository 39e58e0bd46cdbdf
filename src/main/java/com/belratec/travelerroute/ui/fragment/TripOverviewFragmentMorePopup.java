/*
 * Popup menu attached to one plan row in TripOverviewFragment, offering move up, move down and
 * delete for the adapter item at val$position. Both moves read the plan and its neighbour from the
 * fragment's adapter and hand the pair to callSwapPlans. Delete starts loading on the fragment and
 * enqueues updateTripStatus for the plan's id, and TripOverviewFragmentDeleteCallback handles the
 * reply. Every action dismisses the popup, whichever branch runs.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.util.ToastUtils2;

import app.text.StringDecoder;

class TripOverviewFragmentMorePopup extends AttachPopupView {
    public final TripOverviewFragment this$0;
    public final int val$position;

    public TripOverviewFragmentMorePopup(TripOverviewFragment fragment, Context context, final int position) {
        super(context);
        this.this$0 = fragment;
        this.val$position = position;
    }

    /*上移*/
    private void onMoveUpClick(int position, View v) {
        // Position 1 is the lowest position allowed to move up, so the item at position 0 is never
        // swapped. For example, position 3 swaps items 3 and 2.
        if (position == 1) {
            /*最顶部*/
            ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
        } else {
            TripDayBean.PlanAddressData plan1 = TripOverviewFragment.getAdapter(this.this$0).getItem(position);
            TripDayBean.PlanAddressData plan2 = TripOverviewFragment.getAdapter(this.this$0).getItem(position - 1);
            TripOverviewFragment.callSwapPlans(this.this$0, plan1, plan2);
        }

        dismiss();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.window_more2;
    }

    /*下移*/
    public final void onMoveDownClick(int position, View v) {
        // The position itemCount - 2 is refused, so the last item is never swapped. For example,
        // with 6 items position 4 only shows a toast, while position 3 swaps items 3 and 4.
        if (position == TripOverviewFragment.getAdapter(this.this$0).getItemCount() - 2) {
            /*最底部*/
            ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
        } else {
            TripDayBean.PlanAddressData plan1 = TripOverviewFragment.getAdapter(this.this$0).getItem(position);
            TripDayBean.PlanAddressData plan2 = TripOverviewFragment.getAdapter(this.this$0).getItem(position + 1);
            TripOverviewFragment.callSwapPlans(this.this$0, plan1, plan2);
        }

        dismiss();
    }


    /*删除*/
    public final void onDeleteClick(int position, View v) {
        // Deletion is refused while three or fewer items remain. For example, 3 items only show a
        // toast, while 4 items send the request.
        if (TripOverviewFragment.getAdapter(this.this$0).getItemCount() <= 3) {
            /*开始、到达、至少1个中间(空的占位，所以是3个)*/
            ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
        } else {
            this.this$0.showLoading(StringDecoder.decode("", ""));
            TripDayBean.PlanAddressData plan1 = TripOverviewFragment.getAdapter(this.this$0).getItem(position);
            // The popup is both the outer reference and the LifecycleOwner of the callback. The
            // adapter is not changed here; changes come only through the events posted on success.
            RetrofitClient.getInstance().getService().updateTripStatus(plan1.getId(), StringDecoder.decode("", "")).enqueue(new TripOverviewFragmentDeleteCallback(this, this));
        }

        // This runs right after enqueue, before any reply arrives, which is why the callback
        // reaches the fragment rather than the popup.
        dismiss();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // All three listeners use the val$position fixed at construction, not a position read at
        // click time.
        this.findViewById(R.id.item1).setOnClickListener(v -> {
            onMoveUpClick(val$position, v);
        });
        this.findViewById(R.id.item2).setOnClickListener((view) -> {
            onMoveDownClick(val$position, view);
        });
        this.findViewById(R.id.item3).setOnClickListener((view) -> {
            onDeleteClick(val$position, view);
        });
    }
}
