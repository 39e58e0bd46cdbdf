/*
 * Shows city search results from the city picker model, with the keyword highlighted in each city
 * name and a province-plus-city line below it. Null items are skipped at bind time, and the
 * keyword is read each time a row is bound.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.databinding.ItemCitySearchResultBinding;
import com.belratec.travelerroute.util.SpanTextUtil;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;

import app.text.StringDecoder;

public class CitySearchResultAdapter extends BaseQuickAdapter<City, CitySearchResultAdapter.Holder> {

    public String keyword;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @Nullable City item) {
        if (item == null) {
            return;
        }
        
        String name = item.getName();
        String province = item.getProvince();
        // Avoids repeating the name when the city is its own province. Name "Beijing" with
        // province "Beijing" gives "Beijing", while "Shenzhen" in "Guangdong" gives "Guangdong
        // Shenzhen".
        String address = TextUtils.equals(name, province) ? 
                name : province + " " + name;

        ArrayList<SpanTextUtil.SpanBean> spanBeanList = new ArrayList<>();
        spanBeanList.add(new SpanTextUtil.SpanBean(keyword, Color.parseColor(StringDecoder.decrypt("", "")), null));
        // Falls back to the unstyled name if applying the spans throws.
        try {
            SpanTextUtil.Companion.applyColorSpans(holder.getBinding().tvName, name, spanBeanList);
        }catch (Exception e) {
            holder.getBinding().tvName.setText(name);
        }

        holder.getBinding().tvAddress.setText(address);
    }

    public static class Holder extends BaseHolder<ItemCitySearchResultBinding> {

        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemCitySearchResultBinding::inflate);
        }
    }

    public void setSearchKey(String searchKey) {
        // Only stores the keyword and does not notify the adapter, so rows already bound keep
        // their old highlight until they are rebound or the caller refreshes the list.
        this.keyword = searchKey;
    }
}
