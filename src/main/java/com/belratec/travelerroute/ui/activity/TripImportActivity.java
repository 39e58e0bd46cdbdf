/*
 * Lets the user paste a trip link and forwards it to TripLoadActivity for parsing. The parse
 * button first copies the clipboard's first item into the input field, then sends the field's text
 * on, or shows a toast when the field is empty. A pay entry and a free-count line are shown or
 * hidden whenever the user LiveData emits.
 */
package com.belratec.travelerroute.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.databinding.ActivityTripImportBinding;
import com.belratec.travelerroute.util.TextHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import kotlin.jvm.functions.Function1;
import statusbar.StatusBarUtils;
import app.user.UserManager;

import app.text.StringDecoder;

public class TripImportActivity extends BaseActivity<ActivityTripImportBinding> {

    private void onBackClick(View v) {
        finish();
    }

    private void onPayClick(View v) {
        this.startActivity(new Intent(v.getContext(), PayActivity.class));
    }

    /**
     * 行程解析
     */
    private void onPasteClick(View v) {
        // Non-empty clipboard text overwrites the field and puts the cursor at the end. Otherwise
        // whatever was already typed is used.
        String text = getClipboardText();
        if (!TextUtils.isEmpty(text)) {
            getBinding().editUrl.setText(text);
            getBinding().editUrl.setSelection(getBinding().editUrl.length());
        }
        if (TextHelper.INSTANCE.isViewEmpty(getBinding().editUrl)) {
            ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
            return;
        }
        String query = getBinding().editUrl.getText().toString();
        this.startActivity(new Intent(this, TripLoadActivity.class).putExtra(StringDecoder.decrypt("", ""), query));
    }

    /**
     * Returns the first clip item coerced to text, or an empty string when there is no clip or no
     * text, so callers never get null.
     */
    public final String getClipboardText() {
        ClipboardManager clipboard = this.getSystemService(ClipboardManager.class);
        ClipData myClip = clipboard.getPrimaryClip();
        if (myClip != null && myClip.getItemCount() > 0) {
            CharSequence text = myClip.getItemAt(0).coerceToText(MyApp.getInstance());
            return text != null ? text.toString() : "";
        }
        return "";
    }

    /**
     * Reads its state from UserManager rather than the emitted bean. The pay entry is hidden for
     * VIP users, and the free count shows only for non-VIP special users. Any exception while
     * building the count text is printed, and the field keeps its previous text.
     */
    public final void updateVipState(MyUserInfoBean labels) {
        getBinding().layoutPay.setVisibility(UserManager.INSTANCE.checkVip() ? View.GONE : View.VISIBLE);
        getBinding().tvFreeNum.setVisibility(UserManager.INSTANCE.checkVip() || !UserManager.INSTANCE.isSpecialUser() ? View.GONE : View.VISIBLE);
        try {
            getBinding().tvFreeNum.setText(StringDecoder.decrypt("", "") + UserManager.INSTANCE.getUserInfo().getFree_num() + StringDecoder.decrypt("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        UserManager.INSTANCE.getUserLiveData().observe(this, this::updateVipState);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        // With a transparent status bar the action bar would sit under it, so its top margin is
        // set to the status bar height when its layout params support margins.
        ViewGroup.LayoutParams layoutParams = getBinding().layoutActionBar.getRoot().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = BarUtils.getStatusBarHeight();
        }
        getBinding().layoutActionBar.backIcon.setOnClickListener(this::onBackClick);
        getBinding().layoutActionBar.titleText.setText(StringDecoder.decrypt("", ""));
        getBinding().layoutPay.setOnClickListener(this::onPayClick);
        getBinding().tvParse.setOnClickListener(this::onPasteClick);
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityTripImportBinding> getBindingInflater() {
        return ActivityTripImportBinding::inflate;
    }
}
