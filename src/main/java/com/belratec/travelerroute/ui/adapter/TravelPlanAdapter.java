/*
 * Binds trip plan cards, each showing a heading, time, address, images and an optional weather
 * icon. The heading is the description, or the title when the description is empty. The card
 * background, the fallback city image and the weather badge background each come from a fixed
 * three-entry resource array. The entry is chosen by the card's position modulo the array length,
 * so the look repeats every three cards.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.TripProjectBean;
import com.belratec.travelerroute.databinding.ItemTravelPlanBinding;
import com.belratec.travelerroute.util.TextHelper;

import java.util.ArrayList;

public class TravelPlanAdapter extends BaseQuickAdapter<TripProjectBean, TravelPlanAdapter.Holder> {

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i, @Nullable TripProjectBean trip) {
        ItemTravelPlanBinding binding = holder.getBinding();
        // The description takes priority over the title whenever it is non-empty.
        if (!TextUtils.isEmpty(trip.getDesc())) {
            binding.title.setText(trip.getDesc());
        } else {
            binding.title.setText(trip.getTitle());
        }
        binding.time.setText(trip.getTime());
        binding.address.setText(trip.getAddress());
        // For example, position 4 gives 4 % 3 = 1, the second color drawable.
        int resId = tripColors[holder.getAbsoluteAdapterPosition() % tripColors.length];
        binding.getRoot().setBackgroundResource(resId);
        ArrayList<String> images = trip.getLocationImage();
        binding.imageGroup.setMaxShowItem(3);
        // A null or empty image list falls back to one bundled city image chosen by position.
        if (images != null && !images.isEmpty()) {
            binding.imageGroup.loadImages(images);
        } else {
            binding.imageGroup.addImageResource(cityImages[holder.getAbsoluteAdapterPosition() % cityImages.length]);
        }
        // The icon is shown only when weather exists and TextHelper.containsKeyword accepts its
        // icon URL. Otherwise GONE removes it from the layout, which also hides an icon left
        // visible on a recycled view.
        if (trip.getWeather() != null && TextHelper.INSTANCE.containsKeyword(trip.getWeather().getIconUrl())) {
            binding.weatherIcon.setVisibility(View.VISIBLE);
            Glide.with(binding.weatherIcon).load(trip.getWeather().getIconUrl()).into(binding.weatherIcon);
            binding.weatherIcon.setBackgroundResource(weatherColors[holder.getAbsoluteAdapterPosition() % weatherColors.length]);
        } else {
            binding.weatherIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    public final int[] tripColors = {
            R.drawable.shape_trip_list_color1,
            R.drawable.shape_trip_list_color2,
            R.drawable.shape_trip_list_color3
    };
    public final int[] weatherColors = {
            R.drawable.shape_wea_list_color1,
            R.drawable.shape_wea_list_color2,
            R.drawable.shape_wea_list_color3,
    };

    public final int[] cityImages = {
            R.mipmap.city1,
            R.mipmap.city2,
            R.mipmap.city3,
    };

    public static class Holder extends BaseHolder<ItemTravelPlanBinding> {
        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemTravelPlanBinding::inflate);
        }
    }


}
