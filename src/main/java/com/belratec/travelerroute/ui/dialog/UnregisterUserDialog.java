package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.u2bcu2c9_2;
import com.blankj.utilcode.util.u2bcu2cf_2;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogUnregisterUserBinding;
import com.belratec.travelerroute.util.TimerUtil;

import functions.BindingInflater;
import runtime.UnitResult;
import app.text.StringDecoder;

public class UnregisterUserDialog extends BaseDialog<DialogUnregisterUserBinding> {

    public boolean firstStep = true;
    public View.OnClickListener confirmListener;

    public UnregisterUserDialog() {
    }

    public UnregisterUserDialog(@Nullable Bundle args) {
        super(args);
    }


    public UnregisterUserDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void afterViewCreated() {
        if (firstStep) {
            getBinding().icon.setImageResource(R.mipmap.unregister_icon1);
            getBinding().hintText.setText(StringDecoder.decrypt("",
                    ""));
        } else {
            getBinding().icon.setImageResource(R.mipmap.unregister_icon2);
            getBinding().hintText.setText(StringDecoder.decrypt("",
                    ""));
            // the submit button stays disabled until a 5-tick, 1-second countdown ends
            getBinding().submitText.setEnabled(false);
            getBinding().submitText.setText(StringDecoder.decrypt("", ""));
            TimerUtil.INSTANCE.startCountdown(StringDecoder.decrypt("", ""), 1000,
                    this::onCountdownFinish, 5, this::onCountdownTick);
        }
    }

    @Override
    public void initViews() {
        getBinding().submitText.setOnClickListener(this::onConfirmClick);
        getBinding().cancelText.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle arguments) {
        super.onArgumentsReceived(arguments);
        firstStep = arguments.getBoolean(StringDecoder.decrypt("", ""), firstStep);
    }


    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        dismissSafely();
    }

    private void onCancelClick(View v) {
        dismissSafely();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!firstStep) {
            TimerUtil.INSTANCE.cancel(StringDecoder.decrypt("", ""));
        }
    }

    public final UnitResult onCountdownFinish() {
        u2bcu2cf_2.ʻⁱ(this::resetConfirmButton);
        return null;
    }

    public final void resetConfirmButton() {
        if (getBinding() != null) {
            getBinding().submitText.setText(StringDecoder.decrypt("", ""));
            getBinding().submitText.setEnabled(true);
        }
    }

    public final UnitResult onCountdownTick(Integer tick) {
        u2bcu2cf_2.ʻⁱ(() -> this.updateCountdownText(tick));
        return null;
    }

    public final void updateCountdownText(Integer tick) {
        if (getBinding() != null) {
            getBinding().submitText.setText(StringDecoder.decrypt("", "") + (5 - tick) + StringDecoder.decrypt("", ""));
        }
    }

    @NonNull
    @Override
    public BindingInflater<LayoutInflater, ViewGroup, Boolean, DialogUnregisterUserBinding> getBindingInflater() {
        return DialogUnregisterUserBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        layoutParams.width = u2bcu2c9_2.ʼ(246);
        layoutParams.height = getWidth();
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

}
