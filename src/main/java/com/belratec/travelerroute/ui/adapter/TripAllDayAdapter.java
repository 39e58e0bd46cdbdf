/*
 * Binds one card per day plan, each holding a nested list of that plan's locations. The plan type,
 * compared with a decoded string, picks the nested adapter: a TripOneDayAdapter whose callbacks
 * forward to the shared OnPlanActionListener, or a plain TripOneDay2Adapter. The same type test
 * also controls the add-address button, the transport summary and the editable label. Label edits
 * go through AddLabelDialog, which writes the new description into the plan and updates the tapped
 * view in place. The add-address button routes to onPlanEdited or onPlanClicked by the same type
 * test.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.TransportType;
import com.belratec.travelerroute.bean.TransportTypeKt;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.ItemTripAllDayBinding;
import com.belratec.travelerroute.ui.dialog.AddLabelDialog;
import com.belratec.travelerroute.util.ItemDecoration;

import app.text.StringDecoder;

public class TripAllDayAdapter extends BaseQuickAdapter<TripDayBean.PlanAddressData, TripAllDayAdapter.Holder> {


    /**
     * Receives every plan and location event. Each call site checks it for null, so events are
     * dropped while it is unset.
     */
    public OnPlanActionListener listener;


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i, @Nullable TripDayBean.PlanAddressData plan) {
        // Removing before adding keeps a recycled nested RecyclerView from holding this decoration
        // twice, which would apply its offset twice.
        holder.getBinding().rvDayItem.removeItemDecoration(spaceDecoration);
        holder.getBinding().rvDayItem.addItemDecoration(spaceDecoration);
        // A new layout manager and a new nested adapter are created on every bind, so nested list
        // state is not carried across rebinds.
        holder.getBinding().rvDayItem.setLayoutManager(new LinearLayoutManager(getContext()));
        if (StringDecoder.decrypt("", "").equals(plan.getType())) {
            // Route changes, segment taps and location changes from the nested list are forwarded
            // as onAddClicked, onLocationClicked and onLocationLongClicked.
            TripOneDayAdapter adapter = new TripOneDayAdapter() {
                @Override
                public void onRouteChanged() {
                    if (listener != null) {
                        listener.onAddClicked();
                    }
                }

                @Override
                public void onSegmentSelected(TripDayBean.Location tripLocationEntity) {
                    if (listener != null) {
                        listener.onLocationClicked(tripLocationEntity);
                    }
                }

                @Override
                public void onLocationChanged(TripDayBean.Location tripLocationEntity) {
                    if (listener != null) {
                        listener.onLocationLongClicked(tripLocationEntity);
                    }
                }

            };
            adapter.submitList(plan.getLocations());
            holder.getBinding().rvDayItem.setAdapter(adapter);
            holder.getBinding().tvAdd.setText(StringDecoder.decrypt("", ""));
        } else {
            TripOneDay2Adapter adapter = new TripOneDay2Adapter();
            adapter.submitList(plan.getLocations());
            holder.getBinding().rvDayItem.setAdapter(adapter);
            holder.getBinding().tvAdd.setText(StringDecoder.decrypt("", ""));
        }
        // Null locations hide both the add button and the transport summary. An empty list, or a
        // type matching the decoded string, shows the add button. Otherwise the summary shows the
        // first location's travel mode.
        if (plan.getLocations() != null) {
            if (plan.getLocations().isEmpty() || StringDecoder.decrypt("", "").equals(plan.getType())) {
                holder.getBinding().layoutAddAddress.setVisibility(View.VISIBLE);
                holder.getBinding().layoutTransportType.setVisibility(View.GONE);

            } else {
                holder.getBinding().layoutAddAddress.setVisibility(View.GONE);
                if (!plan.getLocations().isEmpty()) {
                    // TransportType.AIR is passed to findByType as the default mode.
                    TransportType type = TransportTypeKt.findByType(plan.getLocations().get(0).getTravelMode(), TransportType.AIR);
                    holder.getBinding().tvTransportType.setText(type.getText());
                    holder.getBinding().ivTransportType.setImageResource(type.getIconRes());
                    holder.getBinding().layoutTransportType.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.getBinding().layoutAddAddress.setVisibility(View.GONE);
            holder.getBinding().layoutTransportType.setVisibility(View.GONE);
        }
        holder.getBinding().tvDay.setText(plan.getTitle());
        // An empty description shows a decoded placeholder text instead.
        if (TextUtils.isEmpty(plan.getDesc())) {
            holder.getBinding().tvLabel.setText(StringDecoder.decrypt("", ""));
        } else {
            holder.getBinding().tvLabel.setText(plan.getDesc());
        }
        // The label, and so label editing, is visible only for plans whose type matches the
        // decoded string.
        if (StringDecoder.decrypt("", "").equals(plan.getType())) {
            holder.getBinding().tvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvLabel.setVisibility(View.GONE);
        }
        // Click listeners are replaced on every bind and capture this bind's plan.
        holder.getBinding().tvLabel.setOnClickListener(v -> {
            showLabelDialog(plan, v);
        });
        holder.getBinding().layoutAddAddress.setOnClickListener(v -> {
            onPlanClick(plan, v);
        });


    }

    /**
     * The dialog starts with the plan's current description. Text changes go through setPlanDesc,
     * and dismissing the dialog calls notifyPlanDeleted for the same plan.
     */
    private void showLabelDialog(TripDayBean.PlanAddressData bean, View view) {
        AddLabelDialog
                .newInstance(bean.getDesc())
                .setTextChangeListener(desc -> {
                    setPlanDesc(bean, view, desc);
                })
                .setDismissCallback(() -> {
                    notifyPlanDeleted(bean);
                })
                .attachToView(view);

    }

    /**
     * Writes desc into the bean, then copies it into the tapped view when that view is a TextView,
     * using the same placeholder rule as the bind. No rebind is triggered.
     */
    private static void setPlanDesc(TripDayBean.PlanAddressData bean, View view, String desc) {
        bean.setDesc(desc);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (TextUtils.isEmpty(bean.getDesc())) {
                tv.setText(StringDecoder.decrypt("", ""));
            } else {
                tv.setText(bean.getDesc());
            }
        }

    }

    /**
     * Reports the plan through onPlanDeleted; nothing happens without a listener.
     */
    private void notifyPlanDeleted(TripDayBean.PlanAddressData bean) {
        if (listener != null) {
            listener.onPlanDeleted(bean);
        }
    }

    /**
     * Uses the same type test as the bind: matching plans go to onPlanEdited, others to
     * onPlanClicked. Nothing happens without a listener.
     */
    private void onPlanClick(TripDayBean.PlanAddressData bean, View view) {
        if (listener != null) {
            if (StringDecoder.decrypt("", "").equals(bean.getType())) {
                listener.onPlanEdited(bean);
            } else {
                listener.onPlanClicked(bean);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    public void setOnActionListener(OnPlanActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from this adapter and its nested location lists, delivered through the single
     * listener field.
     */
    public interface OnPlanActionListener {

        void onPlanClicked(TripDayBean.PlanAddressData plan);

        void onPlanEdited(TripDayBean.PlanAddressData plan);

        void onLocationLongClicked(TripDayBean.Location location);

        void onAddClicked();

        void onPlanDeleted(TripDayBean.PlanAddressData plan);

        void onLocationClicked(TripDayBean.Location location);
    }

    /**
     * A single instance is shared by every nested list. It puts 12dp above the first row and 16dp
     * above each later row, so three rows get 12, 16 and 16dp.
     */
    public final ItemDecoration spaceDecoration = new ItemDecoration() {
        @Override
        public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int position, int itemCount, boolean isFirst, boolean isLast) {
            if (isFirst) {
                outRect.top = SizeUtils.dp2px(12.0F);
            } else {
                outRect.top = SizeUtils.dp2px(16.0F);
            }
        }
    };

    public static class Holder extends BaseHolder<ItemTripAllDayBinding> {
        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemTripAllDayBinding::inflate);
        }
    }

}
