/*
 * Shows a card explaining why permissions are needed, places it below the status bar, then asks
 * for the permissions passed in the launching Intent and closes once the request is answered.
 * initData does everything: it reads the permission array and a denial message from the Intent
 * extras, fills the card's title and hint, and starts the XXPermissions request. On denial it
 * shows the message and, unless the list holds the one permission the callback checks for, opens
 * the app's permission settings page; both denial and grant end with finish().
 */
package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.databinding.ActivityPermissionBinding;

import java.util.List;

import statusbar.StatusBarUtils;
import app.text.StringDecoder;

import kotlin.jvm.functions.Function1;

/**
 * 权限询问页
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding> {

    public ActivityPermissionBinding binding2;

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityPermissionBinding> getBindingInflater() {
        return ActivityPermissionBinding::inflate;
    }

    @Override
    public void initData() {
        binding2 = getBinding();

        //设置状态栏透明
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);

        //改变距离顶部的View距离
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding2.card.getLayoutParams();
        // Setting the top margin to the status bar height keeps the card below the transparent
        // status bar instead of under it.
        params.topMargin = BarUtils.getStatusBarHeight();
        binding2.card.setLayoutParams(params);

        Intent intent = getIntent();
        //获取 XXPermissions 的权限列表
        String[] requiredPermissions = intent.getStringArrayExtra(StringDecoder.decrypt("", ""));
        String message = intent.getStringExtra(StringDecoder.decrypt("", ""));

        if (requiredPermissions != null) {
            // The loop stops at the first matching permission and keeps that title and hint. If
            // nothing matches, the else branch runs for every entry, so the card shows the other
            // text whenever the array has at least one entry.
            for (String permission : requiredPermissions){
                if (permission.equals(StringDecoder.decrypt("", ""))){
                    binding2.title.setText(StringDecoder.decrypt("", ""));
                    binding2.hint.setText(StringDecoder.decrypt("",
                            ""));
                    binding2.card.setVisibility(View.VISIBLE);
                    break;
                } else {
                    binding2.title.setText(StringDecoder.decrypt("", ""));
                    binding2.hint.setText(StringDecoder.decrypt("",
                            ""));
                    binding2.card.setVisibility(View.VISIBLE);
                }
            }
        }

        XXPermissions.with(this)
                .permission(requiredPermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        ToastUtils.showShort(message);
                        // matched becomes true only if some requested permission equals the
                        // checked value; only in that case is the settings page skipped.
                        boolean matched = false;
                        for (String permission : requiredPermissions){
                            if (StringDecoder.decrypt("", "").equals(permission)){
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            //跳转到应用的权限设置页
                            XXPermissions.startPermissionActivity(PermissionActivity.this, requiredPermissions);
                        }
                        // finish runs on both branches, so the page closes after a denial whether
                        // or not the settings page was opened.
                        finish();
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Closes on any grant result, including a partial one (allGranted false),
                        // without showing the denial message.
                        finish();
                    }
                });
    }
}
