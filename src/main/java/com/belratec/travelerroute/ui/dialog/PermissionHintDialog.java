package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogPermissionHintBinding;

import kotlin.jvm.functions.Function3;
import app.text.StringDecoder;

public class PermissionHintDialog extends BaseDialog<DialogPermissionHintBinding> {

    public String title;
    public View.OnClickListener confirmListener;
    public String content;
    public String confirmText;

    public PermissionHintDialog() {
    }

    public PermissionHintDialog(@Nullable Bundle bundle) {
        super(bundle);
    }

    public PermissionHintDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void initViews() {
        getBinding().closeIcon.setOnClickListener(this::onConfirmClick);
        getBinding().commitText.setOnClickListener(this::onCancelClick);
        getBinding().commitText.setText(title);
        getBinding().titleText.setText(content);
        getBinding().contentText.setText(confirmText);
    }


    @Override
    public void onArgumentsReceived(@NonNull Bundle arguments) {
        super.onArgumentsReceived(arguments);
        content = arguments.getString(StringDecoder.decrypt("", ""));
        confirmText = arguments.getString(StringDecoder.decrypt("", ""));
        title = arguments.getString(StringDecoder.decrypt("", ""));
    }

    private void onConfirmClick(View view) {
        dismissSafely();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogPermissionHintBinding> getBindingInflater() {
        return DialogPermissionHintBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        layoutParams.width = SizeUtils.dp2px(296);
        return layoutParams;
    }
}
