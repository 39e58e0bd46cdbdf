/*
 * Shows address search results, with the current keyword highlighted inside each result's search
 * key and the full address shown beneath it. The keyword lives on the adapter and is applied at
 * bind time, so setSearchKey redraws every row. Taps on the name go through the base adapter's
 * item-click dispatch.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.databinding.ItemAddressSearchResultBinding;
import com.belratec.travelerroute.util.SpanTextUtil;

import java.util.ArrayList;

import app.text.StringDecoder;

public class AddressSearchResultAdapter extends BaseQuickAdapter<AddressBean, AddressSearchResultAdapter.Holder> {

    /**
     * Text to highlight. It is read on every bind, so change it through setSearchKey to have rows
     * already on screen redrawn.
     */
    public String keyword;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @Nullable AddressBean item) {
        String searchKey = item.getSearchKey();
        String address = item.getAddress();
        ArrayList<SpanTextUtil.SpanBean> spanBeanList = new ArrayList<>();
        // A single span rule pairs the keyword with the colour parsed from the decoded string.
        spanBeanList.add(new SpanTextUtil.SpanBean(keyword, Color.parseColor(StringDecoder.decrypt("", "")), null));
        // If applying the spans throws, the name is still shown as plain text.
        try {
            SpanTextUtil.Companion.applyColorSpans(holder.getBinding().tvName, searchKey, spanBeanList);
        }catch (Exception e) {
            holder.getBinding().tvName.setText(searchKey);
        }
        holder.getBinding().tvAddress.setText(address);

        holder.getBinding().tvName.setOnClickListener(v -> {
            // The position is read when the tap happens rather than at bind time, so the callback
            // gets the row's current index.
            onItemClick(holder.itemView, holder.getAbsoluteAdapterPosition());
        });
    }

    public static class Holder extends BaseHolder<ItemAddressSearchResultBinding> {

        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemAddressSearchResultBinding::inflate);
        }
    }

    public void setSearchKey(String searchKey) {
        this.keyword = searchKey;
        notifyDataSetChanged();
    }
}
