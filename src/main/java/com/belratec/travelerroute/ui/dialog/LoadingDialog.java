/*
 * Shows a small, undimmed, unanimated square dialog with one line of message text, styled by
 * MyDialogTheme3. The message starts from a decoded default and is replaced by a bundle string
 * when the arguments hold the decoded key; initViews then puts it on messageText.
 */
package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogLoadingBinding;

import kotlin.jvm.functions.Function3;
import app.text.StringDecoder;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    /**
     * Public so a caller can also set it directly before the views are built; a bundle value
     * overrides it only when the key is present.
     */
    public String message = StringDecoder.decrypt("", "");

    public LoadingDialog() {
    }

    public LoadingDialog(@Nullable Bundle args) {
        super(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it only when the dialog is
        // created afterwards.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme3);
    }

    @Override
    public void initViews() {
        getBinding().messageText.setText(message);
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle bundle) {
        super.onArgumentsReceived(bundle);
        // Passing the current message as the default keeps it when the bundle lacks the key.
        message = bundle.getString(StringDecoder.decrypt("", ""), message);
    }

    @Override
    public float getDimAmount() {
        // Zero leaves whatever is behind the dialog undimmed.
        return 0;
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogLoadingBinding> getBindingInflater() {
        return DialogLoadingBinding::inflate;
    }

    @Override
    public int getWindowAnimations() {
        // Zero means no window animation resource is applied.
        return 0;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        layoutParams.gravity = Gravity.CENTER;
        // A fixed 110 dp by 110 dp square, centered on screen.
        layoutParams.width = SizeUtils.dp2px(110);
        layoutParams.height = SizeUtils.dp2px(110);
        return layoutParams;
    }


}
