/*
 * Lets the user edit a nickname: the starting value comes from the public `nickname` field or from
 * the argument bundle, and afterViewCreated puts it in the text field with the cursor at the end.
 * A text watcher disables the commit button and hides the clear icon while the field is empty,
 * enables and shows them otherwise, and updates the remaining-character counter. Confirming passes
 * the field's current text to the listener and then dismisses the dialog.
 */
package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogUpdateNickBinding;
import com.belratec.travelerroute.util.KeyboardUtil;
import com.belratec.travelerroute.util.TextHelper;

import app.picker.TextWatcherAdapter;
import app.text.StringDecoder;

import kotlin.jvm.functions.Function3;

public class UpdateNicknameDialog extends BaseDialog<DialogUpdateNickBinding> {
    /**
     * Starts as an empty string so afterViewCreated has text to set when no arguments arrive;
     * onArgumentsReceived overwrites it, and it becomes null if the bundle lacks the key.
     */
    public String nickname = "";

    public UpdateNicknameDialog() {}

    public UpdateNicknameDialog(@Nullable Bundle bundle) {
        super(bundle);
    }

    private void onCancelClick(View v) {
        dismissSafely();
    }

    private void onClearClick(View v) {
        getBinding().editNickname.setText("");
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            // The listener is optional: with none set, confirm only dismisses. The text is read at
            // click time, so edits made after opening are what the listener gets.
            listener.onNicknameChanged(getBinding().editNickname.getText().toString());
        }
        dismissSafely();
    }

    @Override
    public void afterViewCreated() {
        getBinding().editNickname.setText(nickname);
        // Placing the selection at the text length puts the cursor after the preset text, e.g.
        // "Tom" gives index 3.
        getBinding().editNickname.setSelection(getBinding().editNickname.length());
        KeyboardUtil.launch(getBinding().editNickname, 100);
    }

    @Override
    public void initViews() {
        getBinding().ivClose.setOnClickListener(this::onCancelClick);
        getBinding().ivClear.setOnClickListener(this::onClearClick);

        getBinding().editNickname.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextHelper.INSTANCE.isViewEmpty(getBinding().editNickname)) {
                    getBinding().tvCommit.setEnabled(false);
                    getBinding().ivClear.setVisibility(View.GONE);
                } else {
                    getBinding().tvCommit.setEnabled(true);
                    getBinding().ivClear.setVisibility(View.VISIBLE);
                }
                // 显示剩余可输入字符数（上限 10 个）
                int count = 10 - getBinding().editNickname.length();
                getBinding().tvTextNum.setText(String.valueOf(count));
            }
        });

        getBinding().tvCommit.setOnClickListener(this::onConfirmClick);
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogUpdateNickBinding> getBindingInflater() {
        return DialogUpdateNickBinding::inflate;
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle args) {
        super.onArgumentsReceived(args);
        nickname = args.getString(StringDecoder.decode("", ""));
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams params) {
        // Only the width is changed, to the value the base helper computes from 37; all other
        // window parameters pass through unchanged.
        params.width = getWidthWithMargin(37);
        return params;
    }

    public interface NicknameListener {
        void onNicknameChanged(String nickname);
    }

    public NicknameListener listener;

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public UpdateNicknameDialog setListener(NicknameListener listener) {
        this.listener = listener;
        return this;
    }
}
