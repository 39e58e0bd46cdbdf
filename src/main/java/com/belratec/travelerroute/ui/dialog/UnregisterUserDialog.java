/*
 * Shows one step of a two-step unregister confirmation, picked by the firstStep flag from the
 * arguments bundle. The first step shows its icon and hint with an enabled submit button. The
 * second step disables submit and starts a named TimerUtil countdown whose callbacks move to the
 * UI thread to relabel the button and finally re-enable it. Submit calls confirmListener and then
 * dismisses, while cancel only dismisses. onDestroyView stops the named timer for the second step.
 */
package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogUnregisterUserBinding;
import com.belratec.travelerroute.util.TimerUtil;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.text.StringDecoder;

public class UnregisterUserDialog extends BaseDialog<DialogUnregisterUserBinding> {

    /**
     * Defaults to true, so a dialog built without arguments or without the key shows the first
     * step.
     */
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
        // Reads firstStep while setting up the views, so the bundle value must already be in place
        // by then.
        if (firstStep) {
            getBinding().ivIcon.setImageResource(R.mipmap.unregister_icon1);
            getBinding().tvHint.setText(StringDecoder.decrypt("",
                    ""));
        } else {
            getBinding().ivIcon.setImageResource(R.mipmap.unregister_icon2);
            getBinding().tvHint.setText(StringDecoder.decrypt("",
                    ""));
            // the submit button stays disabled until a 5-tick, 1-second countdown ends
            getBinding().tvSubmit.setEnabled(false);
            getBinding().tvSubmit.setText(StringDecoder.decrypt("", ""));
            // The timer is registered under a decoded name, and onDestroyView cancels it by that
            // same key, so the two keys have to match.
            TimerUtil.INSTANCE.schedule(StringDecoder.decrypt("", ""), 1000,
                    this::onCountdownFinish, 5, this::onCountdownTick);
        }
    }

    @Override
    public void initViews() {
        getBinding().tvSubmit.setOnClickListener(this::onConfirmClick);
        getBinding().tvCancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle arguments) {
        super.onArgumentsReceived(arguments);
        // The current value is the default, keeping true when the key is missing.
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
        // Only the second step starts a timer, so only then is one cancelled.
        if (!firstStep) {
            TimerUtil.INSTANCE.cancel(StringDecoder.decrypt("", ""));
        }
    }

    /**
     * Called when the countdown ends, possibly off the main thread, so re-enabling the button is
     * posted to the UI thread.
     */
    public final Unit onCountdownFinish() {
        ThreadUtils.runOnUiThread(this::resetConfirmButton);
        return null;
    }

    public final void resetConfirmButton() {
        // The binding can be null if the views were destroyed before the posted runnable ran, and
        // the update is then skipped.
        if (getBinding() != null) {
            getBinding().tvSubmit.setText(StringDecoder.decrypt("", ""));
            getBinding().tvSubmit.setEnabled(true);
        }
    }

    public final Unit onCountdownTick(Integer tick) {
        ThreadUtils.runOnUiThread(() -> this.updateCountdownText(tick));
        return null;
    }

    /**
     * Shows the seconds left as 5 minus tick; for example, tick 2 puts 3 between the decoded
     * prefix and suffix.
     */
    public final void updateCountdownText(Integer tick) {
        if (getBinding() != null) {
            getBinding().tvSubmit.setText(StringDecoder.decrypt("", "") + (5 - tick) + StringDecoder.decrypt("", ""));
        }
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogUnregisterUserBinding> getBindingInflater() {
        return DialogUnregisterUserBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        // 246 dp wide, height wrapping the content, centered on screen.
        layoutParams.width = SizeUtils.dp2px(246);
        layoutParams.height = getWrapContent();
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

}
