/*
 * Lists transport modes as selectable rows and reports the chosen mode to a listener. The
 * constructor maps the default travel-mode string to a TransportType. It then submits one of two
 * fixed item sets: four local modes when isLocation is true, six intercity modes otherwise. Each
 * bind marks the row whose mode is selectedType, and local lists also show an estimated time and
 * the distance. A click on a different mode updates selectedType, calls the listener and rebinds
 * all rows.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.TransportType;
import com.belratec.travelerroute.databinding.ItemTransportTypeBinding;
import com.belratec.travelerroute.ui.dialog.SelectTransportDialog;
import com.belratec.travelerroute.util.TimeFormatter;

import java.util.Arrays;

import routing.CoordUtil;

public class TransportTypeAdapter extends BaseQuickAdapter<TransportTypeAdapter.TransportTypeItem, TransportTypeAdapter.Holder> {
    /**
     * One distance shared by every row. It is divided by each mode's speed for the time estimate
     * and formatted by CoordUtil.formatDistance.
     */
    public final long distance;
    public final boolean isLocation;
    public TransportType selectedType;
    public SelectTransportDialog.TransportSelectListener listener;

    public TransportTypeAdapter(String defaultTravelMode, long distance, boolean isLocation) {
        this.distance = distance;
        this.isLocation = isLocation;
        // Comparing as getType().equals(defaultTravelMode) lets a null argument fall through to
        // the WALK default, like any unmatched string.
        if (TransportType.BIKE.getType().equals(defaultTravelMode)) {
            selectedType = TransportType.BIKE;
        } else if (TransportType.CAR.getType().equals(defaultTravelMode)) {
            selectedType = TransportType.CAR;
        } else if (TransportType.BUS.getType().equals(defaultTravelMode)) {
            selectedType = TransportType.BUS;
        } else if (TransportType.AIR.getType().equals(defaultTravelMode)) {
            selectedType = TransportType.AIR;
        } else if (TransportType.TRAIN.getType().equals(defaultTravelMode)) {
            selectedType = TransportType.TRAIN;
        } else {
            selectedType = TransportType.WALK;
        }
        // The item arrays are declared below, but instance initializers run before the constructor
        // body, so both are filled by this point. A default of AIR or TRAIN with the local list
        // leaves no row checked, since those modes are not in it.
        if (isLocation) {
            submitList(Arrays.asList(locationTypes));
        } else {
            submitList(Arrays.asList(intercityTypes));
        }
    }

    /**
     * The array order is the display order of the intercity list.
     */
    public final TransportTypeItem[] intercityTypes = {
            new TransportTypeItem(TransportType.AIR),
            new TransportTypeItem(TransportType.TRAIN),
            new TransportTypeItem(TransportType.CAR),
            new TransportTypeItem(TransportType.WALK),
            new TransportTypeItem(TransportType.BUS),
            new TransportTypeItem(TransportType.BIKE)
    };
    public final TransportTypeItem[] locationTypes = {
            new TransportTypeItem(TransportType.WALK),
            new TransportTypeItem(TransportType.BIKE),
            new TransportTypeItem(TransportType.CAR),
            new TransportTypeItem(TransportType.BUS)
    };

    /**
     * Re-clicking the current mode is ignored, so the listener only hears actual changes. The
     * listener is called before the rows are rebound.
     */
    private void onTypeClick(TransportTypeItem typeItem, View view) {
        if (selectedType != typeItem.transportType) {
            selectedType = typeItem.transportType;
            if (listener != null) {
                listener.onTransportSelected(selectedType);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i, @Nullable TransportTypeItem item) {
        // Only the row whose mode is selectedType gets the check mark and the shape_bg12
        // background. Resource 0 clears any background left on a recycled view.
        if (selectedType == item.transportType) {
            holder.getBinding().check.setVisibility(View.VISIBLE);
            holder.getBinding().getRoot().setBackgroundResource(R.drawable.shape_bg12);
        } else {
            holder.getBinding().check.setVisibility(View.GONE);
            holder.getBinding().getRoot().setBackgroundResource(0);
        }
        holder.getBinding().type.setText(item.transportType.getText());
        holder.getBinding().icon.setImageResource(item.transportType.getIconRes());
        // Time estimate is distance / speed with a floor of 1, passed to formatMinutes. For
        // example, distance 1200 with speed 4 gives 300, and a distance shorter than one speed
        // unit gives 1.
        int seconds = (int) Math.max(1.0F, distance / item.transportType.getSpeed());
        holder.getBinding().time.setText(TimeFormatter.INSTANCE.formatMinutes(seconds));
        holder.getBinding().distance.setText(CoordUtil.formatDistance(distance));
        // Intercity lists set time, distance and label to INVISIBLE, so those views keep their
        // space in the row.
        if (isLocation) {
            holder.getBinding().distance.setVisibility(View.VISIBLE);
            holder.getBinding().time.setVisibility(View.VISIBLE);
            holder.getBinding().label.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().distance.setVisibility(View.INVISIBLE);
            holder.getBinding().time.setVisibility(View.INVISIBLE);
            holder.getBinding().label.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> onTypeClick(item, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    /**
     * Has the same effect as assigning the public field. Passing null turns callbacks off, since
     * onTypeClick checks for it.
     */
    public void setOnTypeSelectedListener(SelectTransportDialog.TransportSelectListener listener) {
        this.listener = listener;
    }

    public static class TransportTypeItem {

        public TransportType transportType;

        public TransportTypeItem(TransportType transportType) {
            this.transportType = transportType;
        }
    }

    public static class Holder extends BaseHolder<ItemTransportTypeBinding> {
        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemTransportTypeBinding::inflate);
        }
    }
}
