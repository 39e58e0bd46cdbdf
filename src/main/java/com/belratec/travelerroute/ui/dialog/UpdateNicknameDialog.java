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

import binding.BindingInflater;

public class UpdateNicknameDialog extends BaseDialog<DialogUpdateNickBinding> {
    public String nickname = "";

    public UpdateNicknameDialog() {}

    public UpdateNicknameDialog(@Nullable Bundle bundle) {
        super(bundle);
    }

    private void onCancelClick(View v) {
        dismissSafely();
    }

    private void onClearClick(View v) {
        getBinding().nicknameEdit.setText("");
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onNicknameChanged(getBinding().nicknameEdit.getText().toString());
        }
        dismissSafely();
    }

    @Override
    public void afterViewCreated() {
        getBinding().nicknameEdit.setText(nickname);
        getBinding().nicknameEdit.setSelection(getBinding().nicknameEdit.length());
        KeyboardUtil.launch(getBinding().nicknameEdit, 100);
    }

    @Override
    public void initViews() {
        getBinding().closeIcon.setOnClickListener(this::onCancelClick);
        getBinding().clearIcon.setOnClickListener(this::onClearClick);

        getBinding().nicknameEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextHelper.instance.isViewEmpty(getBinding().nicknameEdit)) {
                    getBinding().commitText.setEnabled(false);
                    getBinding().clearIcon.setVisibility(View.GONE);
                } else {
                    getBinding().commitText.setEnabled(true);
                    getBinding().clearIcon.setVisibility(View.VISIBLE);
                }
                // 显示剩余可输入字符数（上限 10 个）
                int count = 10 - getBinding().nicknameEdit.length();
                getBinding().textCountText.setText(String.valueOf(count));
            }
        });

        getBinding().commitText.setOnClickListener(this::onConfirmClick);
    }

    @NonNull
    @Override
    public BindingInflater<LayoutInflater, ViewGroup, Boolean, DialogUpdateNickBinding> getBindingInflater() {
        return DialogUpdateNickBinding::inflateAttached;
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle args) {
        super.onArgumentsReceived(args);
        nickname = args.getString(StringDecoder.decode("", ""));
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams params) {
        params.width = getWidthWithMargin(37);
        return params;
    }

    public interface NicknameListener {
        void onNicknameChanged(String nickname);
    }

    public NicknameListener listener;

    public UpdateNicknameDialog setListener(NicknameListener listener) {
        this.listener = listener;
        return this;
    }
}
