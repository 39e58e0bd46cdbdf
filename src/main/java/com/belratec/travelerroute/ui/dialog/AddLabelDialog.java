/*
 * A bottom-anchored dialog for editing one label. newInstance puts the starting label into the
 * argument bundle, onArgumentsReceived copies it into label, and afterViewCreated writes it into
 * the edit field with the cursor at the end before passing the field and a 200L delay to
 * KeyboardUtil.launch. As the user types, a text watcher shows how many of 15 characters are left
 * and forwards the current text to the optional listener.
 */
package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringDecoder;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogAddLabelBinding;
import com.belratec.travelerroute.util.KeyboardUtil;
import com.belratec.travelerroute.util.TextHelper;

import kotlin.jvm.functions.Function3;

/**
 * 添加标签对话框
 */
public class AddLabelDialog extends BaseDialog<DialogAddLabelBinding> {

    /**
     * Starting text for the edit field. It stays null if the bundle has no such entry, and setText
     * then receives null.
     */
    public String label;
    public interface OnTextChangeListener {
        void onTextChanged2(String text);
    }
    public OnTextChangeListener textChangeListener;

    public AddLabelDialog(@Nullable Bundle args) {
        super(args);
    }

    public AddLabelDialog() {
    }

    public static AddLabelDialog newInstance(String label) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decrypt("", ""), label);
        return new AddLabelDialog(args);
    }

    /**
     * Returns this so the call can be chained after newInstance. If no listener is set, the
     * watcher only updates the counter.
     */
    public AddLabelDialog setTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
        return this;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        getBinding().editLabel.setText(label);
        // Selecting at length() puts the cursor after the last character, so typing continues the
        // existing label instead of starting before it.
        getBinding().editLabel.setSelection(getBinding().editLabel.length());
        KeyboardUtil.launch(getBinding().editLabel,200L);
    }

    @Override
    public void initViews() {
        getBinding().editLabel.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // 文字改变前的监听
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 文字改变中的监听
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 文字改变后的监听
                    int remain = 15 - getBinding().editLabel.length();
                    // The count is not clamped, and nothing in this watcher limits the text. With
                    // 17 characters the counter shows -2.
                    getBinding().lengthText.setText(String.valueOf(remain));
                    if(textChangeListener!=null){
                        // When TextHelper.isViewEmpty reports the field as empty, the listener
                        // gets "" instead of the field's raw text.
                        if(TextHelper.INSTANCE.isViewEmpty(getBinding().editLabel)){
                            textChangeListener.onTextChanged2("");
                        }else {
                            textChangeListener.onTextChanged2(getBinding().editLabel.getText().toString());
                        }
                    }
                }
            });
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle arguments) {
        super.onArgumentsReceived(arguments);
        label = arguments.getString(StringDecoder.decrypt("", ""));
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogAddLabelBinding> getBindingInflater() {
        return DialogAddLabelBinding::inflate;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.BottomAnimation;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams params) {
        // Full width, height that fits the content, and docked to the bottom, which matches the
        // BottomAnimation window animation.
        params.width = getMatchParent();
        params.height = getWrapContent();
        params.gravity = Gravity.BOTTOM;
        return params;
    }

}
