/*
 * Binds each location to a row that shows its outbound and return places, address, introduction
 * text, label and first image. Tapping the row opens the transport mode editor for that location.
 * Each row is a BaseHolder over an inflated ItemTripOneDay2Binding.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.ItemTripOneDay2Binding;
import com.belratec.travelerroute.ui.activity.TransportModeEditActivity;
import com.belratec.travelerroute.util.GsonUtil;

import java.util.ArrayList;

import app.text.StringDecoder;

/**
* Shows a location's outbound and return places together with its address, description and image.
**/
public class TripOneDay2Adapter extends  BaseQuickAdapter<TripDayBean.Location, TripOneDay2Adapter.Holder> {

    /**
     * Starts the editor from the clicked view's context. The location goes as a Gson JSON string
     * under a decoded key, so the receiving activity must read the same key and parse the same
     * shape.
     */
    public static void openTransportModeEdit(TripDayBean.Location tripLocationEntity, View v) {
        v.getContext().startActivity(
                new Intent(v.getContext(),TransportModeEditActivity.class)
                        .putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(tripLocationEntity))
        );
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @Nullable TripDayBean.Location tripLocationEntity) {
        ItemTripOneDay2Binding binding = holder.getBinding();
        // The location is dereferenced without a null check, so every item in the list must be
        // non-null despite the @Nullable parameter.
        binding.tvFromCity.setText(tripLocationEntity.getOutboundTrip());
        binding.tvToCity.setText(tripLocationEntity.getReturnJourney());
        binding.tvAddress.setText(tripLocationEntity.getAddress());
        // The introduction text is shown in the view named tvMoney.
        binding.tvMoney.setText(tripLocationEntity.getIntroduce());

        // Display tags
        if (TextUtils.isEmpty(tripLocationEntity.getDesc())) {
            // Without a description the label gets a fixed decoded text. Otherwise it shows the
            // description after a decoded prefix. Both branches always set the text, so a recycled
            // row never keeps an old label.
            holder.getBinding().tvLabel.setText(StringDecoder.decode("", ""));
        } else {
            holder.getBinding().tvLabel.setText(StringDecoder.decode("", "") + tripLocationEntity.getDesc());
        }

        // Image
        ArrayList<String> locationImage = tripLocationEntity.getLocationImage();
        // Only the first image is loaded. A null or empty list loads the bundled scenic
        // placeholder instead, which also replaces any image left over in a recycled row.
        if (locationImage != null && !locationImage.isEmpty()) {
            Glide.with(binding.ivImage).load(locationImage.get(0)).into(binding.ivImage);
        } else {
            Glide.with(binding.ivImage).load(R.mipmap.bg_scenic).into(binding.ivImage);
        }

        // The listener is set again on every bind, so a recycled row opens the editor for the
        // location it shows now.
        holder.itemView.setOnClickListener(v -> openTransportModeEdit(tripLocationEntity, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    public static class Holder extends BaseHolder<ItemTripOneDay2Binding> {
        public Holder(@NonNull ViewGroup parent) {
            // Passes the binding's inflate method to BaseHolder, which uses it to build the row
            // view inside parent.
            super(parent,ItemTripOneDay2Binding::inflate);
        }
    }

}
