package com.belratec.travelerroute.ui.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.u2bcu2c9_2;
import com.blankj.utilcode.util.u2bf;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogFirstStartHintBinding;
import com.belratec.travelerroute.ui.activity.WebActivity;
import com.belratec.travelerroute.util.SpanTextUtil;

import java.util.ArrayList;

import functions.BindingInflater;
import app.text.StringDecoder;

public class FirstStartHintDialog extends BaseDialog<DialogFirstStartHintBinding> {

    public View.OnClickListener clickListener;

    public FirstStartHintDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void initViews() {
        getBinding().commitText.setOnClickListener(this::onPositiveClick);
        getBinding().cancelText.setOnClickListener(FirstStartHintDialog::onCloseClick);
        int color = Color.parseColor(StringDecoder.decrypt("", ""));
        String duplicateEmailText = StringDecoder.decrypt("", "");
        ArrayList<SpanTextUtil.SpanBean> spansMap = new ArrayList<>();
        spansMap.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""), color, this::openUserAgreement));
        spansMap.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""), color, this::openPrivacyPolicy));
        SpanTextUtil.helper.applySpans(getBinding().contentText, duplicateEmailText, spansMap);
    }

    private void onPositiveClick(View view) {
        dismissSafely();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private static void onCloseClick(View view) {
        u2bf.ʻ();
    }

    private void openUserAgreement() {
        WebActivity.openUrl(getActivity(), WebActivity.getCameraLabel());
    }

    private void openPrivacyPolicy() {
        WebActivity.openUrl(getActivity(), WebActivity.getGalleryLabel());
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @NonNull
    @Override
    public BindingInflater<LayoutInflater, ViewGroup, Boolean, DialogFirstStartHintBinding> getBindingInflater() {
        return DialogFirstStartHintBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        layoutParams.width = u2bcu2c9_2.ʼ(267);
        layoutParams.height = getWidth();
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
}
