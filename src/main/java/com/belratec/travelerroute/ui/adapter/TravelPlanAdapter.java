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
    public void onBindViewHolder(@NonNull Holder holder, int i, @Nullable TripProjectBean s) {
        ItemTravelPlanBinding view = holder.getBinding();
        if (!TextUtils.isEmpty(s.getDesc())) {
            view.title.setText(s.getDesc());
        } else {
            view.title.setText(s.getTitle());
        }
        view.time.setText(s.getTime());
        view.address.setText(s.getAddress());
        int resId = tripColors[holder.getAbsoluteAdapterPosition() % tripColors.length];
        view.getRoot().setBackgroundResource(resId);
        ArrayList<String> images = s.getLocationImage();
        view.imageGroup.setMaxShowItem(3);
        if (images != null && !images.isEmpty()) {
            view.imageGroup.loadImages(images);
        } else {
            view.imageGroup.addImageResource(cityImages[holder.getAbsoluteAdapterPosition() % cityImages.length]);
        }
        if (s.getWeather() != null && TextHelper.INSTANCE.containsKeyword(s.getWeather().getIconUrl())) {
            view.weatherIcon.setVisibility(View.VISIBLE);
            Glide.with(view.weatherIcon).load(s.getWeather().getIconUrl()).into(view.weatherIcon);
            view.weatherIcon.setBackgroundResource(weatherColors[holder.getAbsoluteAdapterPosition() % weatherColors.length]);
        } else {
            view.weatherIcon.setVisibility(View.GONE);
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
