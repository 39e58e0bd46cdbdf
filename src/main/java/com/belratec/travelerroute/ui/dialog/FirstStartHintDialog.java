/*
 * Shows a fixed-width, centered dialog that the user must answer, whose hint text carries two
 * colored, tappable spans that each open a page in WebActivity. The confirm button dismisses the
 * dialog and then forwards the click to clickListener. The cancel button ends the whole app
 * through AppUtils.exitApp, so the caller only ever hears about acceptance. clickListener has to
 * be set through setClickListener before the user taps confirm, or acceptance goes unreported.
 */
package com.belratec.travelerroute.ui.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogFirstStartHintBinding;
import com.belratec.travelerroute.ui.activity.WebActivity;
import com.belratec.travelerroute.util.SpanTextUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import app.text.StringDecoder;

public class FirstStartHintDialog extends BaseDialog<DialogFirstStartHintBinding> {

    /**
     * Optional; when it is null, confirm still dismisses the dialog but nobody is told.
     */
    public View.OnClickListener clickListener;

    public FirstStartHintDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void initViews() {
        getBinding().commitText.setOnClickListener(this::onPositiveClick);
        getBinding().cancelText.setOnClickListener(FirstStartHintDialog::onCloseClick);
        // One decoded color is parsed once and shared by both spans so the two links look alike;
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
        // string.
        int color = Color.parseColor(StringDecoder.decrypt("", ""));
        String hintText = StringDecoder.decrypt("", "");
        ArrayList<SpanTextUtil.SpanBean> spans = new ArrayList<>();
        // Each SpanBean pairs a piece of the hint with the color and the action run when that
        // piece is tapped; applyClickSpans then puts them onto contentText over hintText.
        spans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""), color, this::openUserAgreement));
        spans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""), color, this::openPrivacyPolicy));
        SpanTextUtil.Companion.applyClickSpans(getBinding().contentText, hintText, spans);
    }

    private void onPositiveClick(View view) {
        dismissSafely();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Static because it touches no instance state; declining the hint exits the app rather than
     * just closing the dialog.
     */
    private static void onCloseClick(View view) {
        AppUtils.exitApp();
    }

    private void openUserAgreement() {
        WebActivity.openUrl(getActivity(), WebActivity.getPresetText());
    }

    private void openPrivacyPolicy() {
        WebActivity.openUrl(getActivity(), WebActivity.getStaticText());
    }

    @Override
    public boolean isDialogCancelable() {
        // Reports the dialog as not cancelable to BaseDialog, leaving the two buttons as the
        // intended ways out.
        return false;
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogFirstStartHintBinding> getBindingInflater() {
        return DialogFirstStartHintBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        // 267 dp is converted to pixels for the current screen density; the height wraps the
        // content.
        layoutParams.width = SizeUtils.dp2px(267);
        layoutParams.height = getWrapContent();
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
}
