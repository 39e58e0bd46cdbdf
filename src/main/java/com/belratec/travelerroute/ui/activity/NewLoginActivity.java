/*
 * Runs a login screen that signs the user in through WeChat or hands off to a password screen.
 * initData wires the click handlers and registers this activity with WxLoginManager. Tapping login
 * requires the agreement box to be ticked, otherwise a dialog asks first. WxLoginManager reports
 * back through onSuccess or onFailure, and onSuccess sends a Retrofit request whose loginCallback
 * hides the loading view, saves the user info and closes the screen.
 */
package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import statusbar.StatusBarUtils;
import share.ShareHelper;
import share.SharePlatform;
import app.text.StringDecoder;
import app.user.UserManager;

import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.databinding.ActivityLoginNewBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.dialog.AgreeLoginAgreementDialog;
import com.belratec.travelerroute.util.ToastUtils2;
import com.belratec.travelerroute.util.WxLoginManager;

import retrofit2.Callback;

import kotlin.jvm.functions.Function1;

/**
 * Implements WxLoginManager.LoginCallback, so WeChat login results come back to the onSuccess and
 * onFailure methods below.
 */
public class NewLoginActivity extends BaseActivity<ActivityLoginNewBinding> implements WxLoginManager.LoginCallback {

    private void onCloseClick(View it) {
        finish();
    }

    /**
     * Request code 100 must match the check in onActivityResult, which closes this screen when the
     * password screen returns RESULT_OK.
     */
    private void onPasswordLoginClick(View it) {
        startActivityForResult(
                new Intent(this, LoginPwdActivity.class),
                100
        );
    }

    private void onUserAgreementClick(View it) {
        WebActivity.openUrl(this, WebActivity.getStaticText());
    }


    private void onPrivacyPolicyClick(View it) {
        WebActivity.openUrl(this, WebActivity.getPresetText());

    }


    /**
     * Called from the agreement dialog: ticks the box first, so a later tap on the login button
     * skips the dialog, then starts WeChat login without the installed check in
     * onWechatLoginClick.
     */
    private void onAgreeAndWechatLoginClick(View it) {
        // 同意并登录
        getBinding().payXiyiSelect.setChecked(true);
        WxLoginManager.getInstance().login(this);
    }

    private void onWechatLoginClick(View it) {
        if (getBinding().payXiyiSelect.isChecked()) {
            // If WeChat is not installed, the screen shows a toast and closes instead of trying to
            // log in.
            if (!ShareHelper.isInstalled(this, SharePlatform.WECHAT)) {
                ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
                finish();
                return;
            }
            WxLoginManager.getInstance().login(this);
        } else {
            // 弹框进行选择
            AgreeLoginAgreementDialog dialog = new AgreeLoginAgreementDialog();
            // The dialog is attached to the tapped view, and its confirm action runs
            // onAgreeAndWechatLoginClick.
            dialog.setClickListener(this::onAgreeAndWechatLoginClick)
                    .attachToView(it);
        }
    }

    public static void showToast(String text) {
        ToastUtils2.INSTANCE.show(text);
    }

    /**
     * Starts the screen from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void start() {
        MyApp.getInstance().startActivity(
                new Intent(MyApp.getInstance(), NewLoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the password screen closes this one; a cancelled result leaves it
        // open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityLoginNewBinding> getBindingInflater() {
        return ActivityLoginNewBinding::inflate;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, Boolean.FALSE);
        // 设置框透明
        getBinding().ivBaiduBack.setOnClickListener(this::onCloseClick);

        getBinding().tvLoginPwd.setOnClickListener(this::onPasswordLoginClick);
        getBinding().paySyWenzi.setOnClickListener(this::onUserAgreementClick);
        getBinding().payXiyiWenzi.setOnClickListener(this::onPrivacyPolicyClick);

        // Registration happens before the login button gets its listener, so no tap can call
        // login() earlier.
        WxLoginManager.init(this);
        getBinding().tvLoginTv.setOnClickListener(this::onWechatLoginClick);
    }


    /**
     * Created with the activity and reused for every login request; both onError and onSuccess
     * dismiss the loading view shown in onSuccess, while onRequestEnd does nothing.
     */
    public final Callback<DecryptIntercept.ResponseBean<MyUserInfoBean>> loginCallback =
            new LifecycleAwareCallback<MyUserInfoBean>() {
                @Override
                public void onRequestEnd() {

                }

                @Override
                public void onError(int code, String errorMessage) {
                    NewLoginActivity.this.dismissLoading();
                    // Code -100 shows a fixed message instead of the server's errorMessage.
                    if (code == -100) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
                    } else {
                        ToastUtils2.INSTANCE.show(errorMessage);
                    }
                }

                @Override
                public void onSuccess(DecryptIntercept.ResponseBean<MyUserInfoBean> responseBean) {
                    NewLoginActivity.this.dismissLoading();
                    ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
                    // 保存用户信息

                    UserManager.INSTANCE.saveUserInfo(responseBean.objResult);
                    // The user info is saved before the screen closes.
                    NewLoginActivity.this.finish();
                }
            };

    @Override
    public void onSuccess(String openId, String nickName, String avatarUrl) {
        // 登陆成功
        showLoading();
        // The request is asynchronous; its result arrives in loginCallback.
        RetrofitClient.getInstance()
                .getService()
                .loginWithPassword(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                .enqueue(loginCallback);
    }

    @Override
    public void onFailure(String reason) {
        // Posts the toast to the main thread, so this callback works from any thread.
        runOnUiThread(()->{
            showToast(reason);
        });
    }
}
