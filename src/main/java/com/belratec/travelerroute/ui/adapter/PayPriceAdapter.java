/*
 * Shows pay-price options as fixed-width cells and tracks one selected cell by its adapter
 * position. onBindViewHolder draws each cell as checked or unchecked by comparing its position
 * with selectedIndex. It then fills in the title, member price, description and an optional
 * subscript badge. A click on an unselected cell moves selectedIndex and rebinds every row.
 * setCheckedIndex does the same from outside, and getSelectedItem reads the chosen item back.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.PayPriceBean;
import com.belratec.travelerroute.databinding.ItemPayPriceBinding;

import java.util.List;

import app.text.StringDecoder;

public class PayPriceAdapter extends BaseQuickAdapter<PayPriceAdapter.PayPriceItem, PayPriceAdapter.Holder> {
    /**
     * Position in getItems() of the selected item. A value outside the list range leaves no cell
     * drawn as checked and makes getSelectedItem return null.
     */
    public int selectedIndex = 0; // 默认选中第1项

    /**
     * 获取当前选中的项
     */
    @Nullable
    public PayPriceItem getSelectedItem() {
        List<PayPriceItem> items = getItems();
        // Returns null for an empty list or an index outside 0..size-1, for example selectedIndex
        // 3 with three items.
        if (!items.isEmpty() && selectedIndex < items.size() && selectedIndex >= 0) {
            return items.get(selectedIndex);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i, @Nullable PayPriceItem item) {
        // The checked state is decided by the holder's absolute adapter position, so selectedIndex
        // must be a position in this same list.
        int currentPosition = holder.getAbsoluteAdapterPosition();
        // 设置整体背景和文字颜色
        if (currentPosition == selectedIndex) {
            // Selected cell: checked background plus the selected text colors for the description,
            // price and currency labels, each parsed from a decoded color string.
            holder.getBinding().layoutPrice.setBackgroundResource(R.mipmap.shape_price_check_bg);
            holder.getBinding().dayPrice.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
            holder.getBinding().price.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
            holder.getBinding().yang.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));

        } else {
            holder.getBinding().layoutPrice.setBackgroundResource(R.drawable.shape_price_uncheck_bg);
            holder.getBinding().dayPrice.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
            holder.getBinding().price.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
            holder.getBinding().yang.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));

        }

        // 绑定数据
        PayPriceBean bean = item.bean;
        holder.getBinding().name.setText(bean.getTitle());
        holder.getBinding().price.setText(bean.getMemberPrice());
        holder.getBinding().dayPrice.setText(bean.getDesc());
        // A null or empty subscript hides the badge with INVISIBLE, which keeps its layout space,
        // instead of GONE.
        if (TextUtils.isEmpty(bean.getSubscript())) {
            holder.getBinding().priceLabel.setVisibility(View.INVISIBLE);
        } else {
            holder.getBinding().priceLabel.setVisibility(View.VISIBLE);
            holder.getBinding().priceLabel.setText(bean.getSubscript());
        }
        // 设置点击事件

        holder.itemView.setOnClickListener(v -> {
            // Clicking the cell that is already selected does nothing. Otherwise the full rebind
            // repaints both the old and the new selection; the position used is the one captured
            // when the row was bound.
            if (currentPosition != selectedIndex) {
                selectedIndex = currentPosition;
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    /**
     * 设置选中状态
     */
    public void setCheckedIndex(int index) {
        // The index is stored without a range check, and every row is rebound.
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class PayPriceItem {

        public PayPriceBean bean;

        public PayPriceItem(PayPriceBean bean) {
            this.bean = bean;
        }
    }

    public static class Holder extends BaseHolder<ItemPayPriceBinding> {
        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemPayPriceBinding::inflate);
            // 每行显示三项
            itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48.0F)) / 3;
        }
    }
}
