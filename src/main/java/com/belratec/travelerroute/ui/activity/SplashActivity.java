/*
 * Launch screen that holds back SDK setup until a stored consent flag is set, then opens
 * HomeActivity. A returning user goes straight to initSdk. On first run a hint dialog appears
 * after one second, and agreeing saves the flag and runs the same path: initSdk, OAID request,
 * onInitDone (user activation call plus location auth), then waiting for user config before
 * navigateToHome. The ad path also reaches navigateToHome through openHome when the ad is
 * dismissed. hasNavigated is shared with navigateToSplashPlay, so once either has run,
 * navigateToHome does nothing.
 */
package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.lbsapi.auth.LBSAuthManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.databinding.ActivitySplashBinding;
import com.belratec.travelerroute.http.EmptyCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.dialog.FirstStartHintDialog;
import com.belratec.travelerroute.util.OaidHelper;

import app.user.UserManager;

import statusbar.StatusBarUtils;
import app.text.StringDecoder;

import kotlin.Unit;

import ads.splash.SplashAdManager;

import kotlin.jvm.functions.Function1;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /** 标记是否已经跳转，防止重复跳转 */
    public volatile boolean hasNavigated = false;

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivitySplashBinding> getBindingInflater() {
        return ActivitySplashBinding::inflate;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);

        // The default of false treats a missing key as no consent, which sends the first launch to
        // the dialog.
        boolean isAgree = SPUtils.getInstance().getBoolean(StringDecoder.decrypt("", ""), false);
        if (isAgree) {
            initSdk();
        } else {
            ThreadUtils.runOnUiThreadDelayed(this::showFirstStartHint, 1000L);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes Back, so the user cannot leave the splash screen while
                // setup is running; all other keys get default handling.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void initSdk() {
        MyApp.getInstance().initOnce();
        // HTTP and location setup wait for the OAID callback because initLbsAuth reads
        // OaidHelper.getOaid().
        OaidHelper.requestOaid(this::onInitDone);
    }

    public final void onInitDone(String oaid) {
        initHttp();
        initLbsAuth();
    }

    public final void initLbsAuth() {
        LBSAuthManager.getInstance(MyApp.getInstance())
                .setAndroidId(OaidHelper.getOaid());
        // Navigation waits until the user config is loaded; onInitComplete is the continuation.
        UserManager.INSTANCE.ensureConfigLoaded(this::onInitComplete);
    }

    public final Unit onInitComplete() {
        navigateToHome();
        return null;
    }

    public final void showFirstStartHint() {
        FirstStartHintDialog dialog = new FirstStartHintDialog();
        // Agreeing leads into the same initSdk path a returning user takes.
        dialog.setClickListener(this::onAgreeClicked);
        dialog.attachTo(this);
    }

    private void onAgreeClicked(View view) {
        SPUtils.getInstance().put(StringDecoder.decrypt("", ""), true);
        initSdk();
    }

    public final void initHttp() {
        // enqueue is asynchronous and the response goes to EmptyCallback, so navigation never
        // waits on this call.
        RetrofitClient.getInstance().getService().activateUser().enqueue(EmptyCallback.INSTANCE);
    }

    public final void showPrivacyDialog() {
        // 加载开屏广告
        SplashAdManager.INSTANCE.loadSplash(this, getBinding().adLayout,
                new SplashAdManager.SplashCallback() {
                    @Override
                    public void onShow() {
                        // 广告展示成功，隐藏启动页Logo
                        getBinding().logoLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissal goes through navigateToHome, so its guard stops a second
                        // HomeActivity if the config path already navigated.
                        openHome(SplashActivity.this);
                    }
                });
    }

    /** 跳转到 SplashPlayActivity */
    public final void navigateToSplashPlay() {
        // Sets the flag without checking it, so it blocks a later navigateToHome but can itself
        // still run after one.
        hasNavigated = true;
        Intent intent = new Intent(this, SplashPlayActivity.class);
        startActivity(intent);
        finish();
    }

    /** 启动首页 */
    public final void navigateToHome() {
        if (hasNavigated) {
            return; // 防止重复跳转
        }
        hasNavigated = true;

        Intent intent = new Intent(MyApp.getInstance(), HomeActivity.class);
        MyApp.startActivityNewTask(intent);
        // finish removes the splash screen, so Back from the home screen does not return here.
        finish();
    }

    /** 静态方法，供开屏广告关闭时调用 */
    public static void openHome(SplashActivity activity) {
        activity.navigateToHome();
    }
}
