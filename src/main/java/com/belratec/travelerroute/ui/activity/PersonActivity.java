/*
 * Hosts PersonalFragment under a custom action bar. initData tints the status bar, adds the
 * fragment to the frame container through SwitchFragmentHelper and shows it, and sets the bar's
 * title.
 */
package com.belratec.travelerroute.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.databinding.ActivityPersonBinding;
import com.belratec.travelerroute.ui.fragment.PersonalFragment;
import com.belratec.travelerroute.util.SwitchFragmentHelper;

import statusbar.StatusBarUtils;
import app.text.StringDecoder;

import kotlin.jvm.functions.Function1;

public class PersonActivity extends BaseActivity<ActivityPersonBinding> {
    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityPersonBinding> getBindingInflater() {
        return ActivityPersonBinding::inflate;
    }

    @Override
    public void initData() {
        //设置状态栏的颜色
        String colorStr = StringDecoder.decrypt("", "");
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color, so the value must stay in a format it accepts.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(colorStr), true);

        //加载 PersonalFragment
        SwitchFragmentHelper fragmentHelper = new SwitchFragmentHelper(getSupportFragmentManager(), getBinding().frame.getId());
        fragmentHelper.add(PersonalFragment.class).showFragment(0);

        // The action bar's back icon closes the activity, the same as the system Back key.
        getBinding().actionBar.backIcon.setOnClickListener(this::onBackClicked);
        getBinding().actionBar.titleText.setText(StringDecoder.decrypt("", ""));
    }

    private void onBackClicked(View view) {
        finish();
    }
}
