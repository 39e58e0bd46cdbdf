/*
 * Shows feedback type labels as a single-choice list. The label at selectedPosition gets the
 * checked background and text colour, and all other labels get the plain ones. Tapping a different
 * label moves the selection and redraws every row, so only one label stays highlighted.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.databinding.ItemFeedbackTypeLabelBinding;

import app.text.StringDecoder;

public class FeedbackTypeLabelAdapter extends BaseQuickAdapter<String, FeedbackTypeLabelAdapter.Holder> {

    /**
     * Starts at 0, so the first label is selected before any tap. Callers read the choice through
     * getSelectedPosition.
     */
    public int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @Nullable String item) {
        TextView tv = holder.getBinding().tvLabel;
        tv.setText(item);

        // Captured at bind time. The click listener below compares against this value, which stays
        // correct because each selection change rebinds all rows.
        int pos = holder.getAbsoluteAdapterPosition();
        if (pos == selectedPosition) {
            tv.setBackgroundResource(R.drawable.shape_feedback_type_label_check_bg);
            tv.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        }else {
            tv.setBackgroundResource(R.drawable.shape_feedback_type_label_bg);
            tv.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        }

        tv.setOnClickListener(v -> {
            // Tapping the already selected label does nothing, so no refresh is triggered.
            if (selectedPosition != pos) {
                selectedPosition = pos;
                notifyDataSetChanged();
            }

        });
    }

    public static class Holder extends BaseHolder<ItemFeedbackTypeLabelBinding> {

        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemFeedbackTypeLabelBinding::inflate);
        }
    }
}
