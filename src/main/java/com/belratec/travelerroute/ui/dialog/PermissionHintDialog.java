/*
 * Shows a 296 dp wide dialog whose title, body and button label all come from three strings in the
 * arguments bundle. The close icon and the confirm button both dismiss the dialog and then call
 * the same confirmListener. The only difference the listener sees is which view it receives.
 * Without arguments the three texts stay null and the views show empty text.
 */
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

    /**
     * These text fields stay null until onArgumentsReceived fills them, and TextView shows null as
     * empty text.
     */
    public String confirmText;
    public View.OnClickListener confirmListener;
    public String title;
    public String content;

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
        getBinding().closeIcon.setOnClickListener(this::onCloseClick);
        getBinding().commitText.setOnClickListener(this::onConfirmClick);
        getBinding().commitText.setText(confirmText);
        getBinding().titleText.setText(title);
        getBinding().contentText.setText(content);
    }


    @Override
    public void onArgumentsReceived(@NonNull Bundle arguments) {
        super.onArgumentsReceived(arguments);
        // No defaults are given, so any missing key leaves its field null.
        title = arguments.getString(StringDecoder.decrypt("", ""));
        content = arguments.getString(StringDecoder.decrypt("", ""));
        confirmText = arguments.getString(StringDecoder.decrypt("", ""));
    }

    /**
     * Same steps as onConfirmClick; the view passed on is closeIcon instead of commitText, which
     * is how a listener can tell the two apart.
     */
    private void onCloseClick(View view) {
        dismissSafely();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    private void onConfirmClick(View view) {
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
        // Only the width is set; height and gravity keep whatever the incoming params already
        // held.
        layoutParams.width = SizeUtils.dp2px(296);
        return layoutParams;
    }
}
