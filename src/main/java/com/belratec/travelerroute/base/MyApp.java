/*
 * Application class that publishes itself as a static singleton, watches process-wide foreground
 * events and owns app-level services. onCreate sets the instance, registers for
 * ProcessLifecycleOwner events, builds the AppViewModel, pre-initializes Umeng in the main process
 * only and registers the WeChat API. Heavier setup waits until initOnce is called. onStart runs on
 * each return to the foreground: once a stored flag is on and the first start has passed, it
 * launches a splash ad over the top activity unless that activity is a splash or payment screen.
 */
package com.belratec.travelerroute.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.belratec.travelerroute.ui.activity.HotStartSplashActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.SplashActivity;
import com.belratec.travelerroute.util.DeviceUtils;
import com.belratec.travelerroute.viewmodel.AppViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.List;

import app.location.LocationService;

import app.text.StringDecoder;

import app.user.UserManager;

import ads.splash.SplashAdManager;

import ads.splash.SplashAdManager2;

public class MyApp extends Application implements DefaultLifecycleObserver {

    /**
     * Assigned in onCreate, so getInstance and startActivityNewTask must not be used before
     * Application.onCreate has run.
     */
    public static MyApp instance;

    /**
     * Created only by initMainProcess, so it stays null until initOnce has run in the main
     * process.
     */
    public LocationService dataCache;

    public AppViewModel viewModel;

    public static MyApp getInstance() { return instance; }

    public static void startActivityNewTask(Intent intent) {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added to the caller's intent before launching.
        getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public volatile boolean initialized = false;

    /**
     * Records that the first foreground start was seen, so the splash ad only appears on later
     * returns to the foreground.
     */
    public volatile boolean started = false;

    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Observing the process lifecycle makes onStart fire when the app as a whole comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);

        //初始化ViewModel
        viewModel = new AppViewModel(instance);

        //只有主进程执行初始化
        if (isMainProcess()) initUmeng();

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(
                this,
                StringDecoder.decrypt("", ""),
                true);

        // 将该app注册到微信
        wxApi.registerApp(StringDecoder.decrypt("", ""));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // While this stored boolean, whose key comes from StringDecoder, is false or absent,
        // nothing runs and started is not set either.
        if (!SPUtils.getInstance().getBoolean(StringDecoder.decrypt("", ""), false)) return;

        if (!started) {
            started = true;
            return;
        }

        if (viewModel.isSplashShown()) return;
        else viewModel.setSplashShown(false);

        //不显示广告的界面
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof SplashActivity) return;
        if (topActivity instanceof HotStartSplashActivity) return;
        if (topActivity instanceof PayActivity) return;

        UserManager.INSTANCE.isFreeQuotaExhausted();

        // The weak reference lets the activity be collected if it is destroyed while the ad loads.
        // A null top activity passes the three checks above and is wrapped here too.
        SplashAdManager2.launchSplash(new WeakReference<>(topActivity));
    }

    public void initOnce() {
        if (initialized) return;
        else initialized = true;

        // The flag is set before the process check, so in a non-main process initOnce still
        // becomes a no-op after its first call.
        if (isMainProcess()) initMainProcess();
    }

    public LocationService getDataCache() {
        return dataCache;
    }

    public AppViewModel getViewModel() {
        return viewModel;
    }

    public final void initUmeng() {
        UMConfigure.preInit(this, StringDecoder.decrypt("", ""), DeviceUtils.getDeviceId());
    }

    public final void initMainProcess() {
        viewModel.initRepository();
        viewModel.initNetwork();
        viewModel.initConfig();

        SplashAdManager.INSTANCE.init(this);

        dataCache = new LocationService(this);
    }

    public final boolean isMainProcess() {
        ActivityManager activityManager = getSystemService(ActivityManager.class); //获取应用程序管理器
        List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses(); //获取进程列表

        String packageName = getPackageName();
        int myPid = android.os.Process.myPid();
        // Matches an entry with this pid whose name equals the package name, which is the default
        // name of an app's main process. Other processes of the app have different names, so they
        // return false.
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.pid == myPid && TextUtils.equals(process.processName, packageName))
                return true;
        }

        return false;
    }

}
