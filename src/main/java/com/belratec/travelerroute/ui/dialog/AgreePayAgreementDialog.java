/*
 * A centered dialog for confirming the payment agreement, built the same way as the login
 * agreement dialog but with the MyDialogTheme style. initViews makes cancel dismiss and agree call
 * the optional listener and then dismiss. It also makes two spans of the agreement text clickable:
 * one opens a WebActivity page at getFixedText and the other at getPresetText.
 */
package com.belratec.travelerroute.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.text.StringDecoder;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogAgreePayAgreementBinding;
import com.belratec.travelerroute.ui.activity.WebActivity;
import com.belratec.travelerroute.util.SpanTextUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * 支付协议确认对话框：提供确认回调。
 */
public class AgreePayAgreementDialog extends BaseDialog<DialogAgreePayAgreementBinding> {

    /**
     * The confirm callback, passed the agree view. If it is null, agree simply closes the dialog.
     */
    public View.OnClickListener clickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before DialogFragment creates the dialog, for
        // MyDialogTheme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
    }

    public AgreePayAgreementDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void initViews() {
        getBinding().cancelText.setOnClickListener(this::onCancelClick);
        getBinding().agreeText.setOnClickListener(this::onConfirmClick);
        // Each span links a text fragment and a colour to a page opener, and applyClickSpans puts
        // the whole agreement text into agreementText. An unparseable colour string makes
        // Color.parseColor throw IllegalArgumentException.
        List<SpanTextUtil.SpanBean> spanBeans = new ArrayList<>();
        spanBeans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""),
                Color.parseColor(StringDecoder.decrypt("", "")),
                () -> openPayAgreement()
        ));
        spanBeans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""),
                Color.parseColor(StringDecoder.decrypt("", "")),
                () -> openPrivacyPolicy()));
        SpanTextUtil.Companion.applyClickSpans(getBinding().agreementText, StringDecoder.decrypt("", ""), spanBeans);
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            // Calling the listener first means the payment step can start from the still-attached
            // view before dismissSafely closes the dialog.
            clickListener.onClick(view);
        }
        dismissSafely();
    }

    private void openPayAgreement() {
        // Opens the payment agreement page with getActivity() as context, so the dialog must still
        // be attached when the span is tapped.
        WebActivity.openUrl(getActivity(), WebActivity.getFixedText());
    }

    private void openPrivacyPolicy() {
        WebActivity.openUrl(getActivity(), WebActivity.getPresetText());
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogAgreePayAgreementBinding> getBindingInflater() {
        return DialogAgreePayAgreementBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        // Same sizing as the login agreement dialog: centered, width from getWidthWithMargin(50),
        // height wrapping the content.
        params.width = getWidthWithMargin(50);
        params.height = getWrapContent();
        return params;
    }
}
