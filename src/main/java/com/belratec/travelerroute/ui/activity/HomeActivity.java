/*
 * Hosts the app's four main sections as fragments behind a bottom tab bar. initViews starts the
 * user manager and schedules the startup work one second later. initData builds the fragment
 * switcher first, then the tabs, then commits the bar and selects tab 0; the tab listener reads
 * the switcher, so the switcher must exist before any tab is selected. Tab choices come from user
 * taps and from an int extra delivered to onNewIntent. Pressing back twice quickly exits the
 * process, and each resume refreshes the user data.
 */
package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import ck.anm.arcore.base.ArSearchFragment;
import ck.anm.arcore.base.ArUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.databinding.ActivityHomeBinding;
import com.belratec.travelerroute.ui.fragment.PersonalFragment;
import com.belratec.travelerroute.ui.fragment.StreetScapeFragment;
import com.belratec.travelerroute.ui.fragment.TravelPlanFragment;
import com.belratec.travelerroute.ui.view.TabRadioGroup;
import com.belratec.travelerroute.util.ChannelHelper;
import com.belratec.travelerroute.util.ClickThrottle;
import com.belratec.travelerroute.util.PermissionPopupHelper;
import com.belratec.travelerroute.util.SwitchFragmentHelper;
import com.belratec.travelerroute.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import app.text.StringDecoder;
import app.user.UserManager;

import ads.splash.SplashAdManager2;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import statusbar.StatusBarUtils;

/**
 * Application home screen — hosts four bottom-navigation tabs:
 * Travel Plan, AR Search, Street-scape, and Personal Center.
 * <p>
 * Responsibilities:
 * <ul>
 *   <li>Configure the status bar via {@link StatusBarUtils}</li>
 *   <li>Set up four fragments via {@link SwitchFragmentHelper}</li>
 *   <li>Wire up the bottom tab bar via {@link TabRadioGroup}</li>
 *   <li>Request permissions before entering the second tab</li>
 *   <li>Handle intent-based tab switching</li>
 * </ul>
 * </p>
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * Assigned in initData before the first selectTab call, because the tab listener reads it
     * through getFragmentSwitcher to show each page.
     */
    public SwitchFragmentHelper fragmentSwitcher;

    // region ===== BaseActivity Contract =====

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityHomeBinding> getBindingInflater() {
        return ActivityHomeBinding::inflate;
    }

    // endregion

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Posts a fresh ArUtils instance on the default EventBus every time the content view is
        // set or changed.
        EventBus.getDefault().post(new ArUtils());
    }

    @Override
    public void initViews() {
        UserManager.INSTANCE.init();
        // Runs the startup work on the UI thread 1000 ms after views are initialised, so it does
        // not compete with the first layout.
        ThreadUtils.runOnUiThreadDelayed(this::showStartupDialog, 1000L);
    }

    // region ===== Lifecycle =====

    @Override
    public void initData() {
        // Fully transparent status bar
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, Boolean.TRUE);

        // ── Fragments ────────────────────────────────────────────────────────
        fragmentSwitcher = new SwitchFragmentHelper(getSupportFragmentManager(), getBinding().frameLayout.getId())
                .add(TravelPlanFragment.class)
                .add(ArSearchFragment.class)
                .add(StreetScapeFragment.class)
                .add(PersonalFragment.class);

        // ── Tab Bar ───────────────────────────────────────────────────────────
        TabRadioGroup tabGroup = getBinding().radioGroup;
        // Tabs are added in the same order as the fragments in the switcher, so a tab's position
        // is also the fragment index passed to showFragment.
        tabGroup.addTab(new TabRadioGroup.Tab(
                StringDecoder.decrypt("", ""),
                R.mipmap.home_tab_icon1, R.mipmap.home_tab_icon5));
        tabGroup.addTab(new TabRadioGroup.Tab(
                StringDecoder.decrypt("", ""),
                R.mipmap.home_tab_icon2, R.mipmap.home_tab_icon6));
        tabGroup.addTab(new TabRadioGroup.Tab(
                StringDecoder.decrypt("", ""),
                R.mipmap.home_tab_icon3, R.mipmap.home_tab_icon7));
        tabGroup.addTab(new TabRadioGroup.Tab(
                StringDecoder.decrypt("", ""),
                R.mipmap.home_tab_icon4, R.mipmap.home_tab_icon8));

        tabGroup.setCheckTextTypeface(Typeface.DEFAULT_BOLD);
        tabGroup.setUnCheckTextTypeface(Typeface.DEFAULT);
        tabGroup.setTextSize(12);
        tabGroup.setCheckTextColor(Color.parseColor(
                StringDecoder.decrypt("", "")));
        tabGroup.setUnCheckTextColor(Color.parseColor(
                StringDecoder.decrypt("", "")));
        tabGroup.setTextGravity(Gravity.CENTER);
        tabGroup.setDrawableHeight(SizeUtils.dp2px(25));
        tabGroup.setDrawableWidth(SizeUtils.dp2px(25));
        tabGroup.setDrawablePaddingTop(SizeUtils.dp2px(8));
        tabGroup.setOnTabSelectedListener(new TabRadioGroup.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull RadioGroup group, int checkedId,
                                      @NonNull RadioButton checkButton, int position) {

                // VIVO: every tab but the first requires a logged-in user
                if (position != 0
                        && ChannelHelper.INSTANCE.isChannel(ChannelHelper.Channel.VIVO)
                        && !UserManager.INSTANCE.checkLoggedIn(true)) {
                    // Selecting tab 0 fires this listener again with position 0, which passes the
                    // login check and shows the first fragment; returning here skips showing the
                    // tab that was blocked.
                    tabGroup.selectTab(0);
                    return;
                }

                // Request permissions before opening the second tab
                if (position == 1) {
                    // The callbacks are empty and the fragment switch below runs right after the
                    // request is issued, without waiting for the result.
                    PermissionPopupHelper.INSTANCE.requestPermissionsWithCallback(HomeActivity.this, new PermissionPopupHelper.Callback() {
                        @Override
                        public void onSuccess() {}

                        @Override
                        public void onFailure() {}
                    });
                }
                HomeActivity.getFragmentSwitcher(HomeActivity.this).showFragment(position);
            }
        });
        // Tabs must be committed before selectTab, otherwise there is no button to select.
        tabGroup.commit();

        // Select Travel Plan tab by default
        tabGroup.selectTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a toast and is consumed; only a press that ClickThrottle
            // counts as a fast repeat falls through to exit the app.
            if (!ClickThrottle.isFastClick()) {
                ToastUtils2.INSTANCE.show(
                        StringDecoder.decrypt("", ""),
                        false);
                return true;
            }
            // Tells the analytics agent the process is ending so its data can be saved before
            // exitApp kills the app.
            MobclickAgent.onKillProcess(this);
            AppUtils.exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switch to a specific tab if requested via intent
        int targetTab = intent.getIntExtra(
                StringDecoder.decrypt("", ""), -1);
        // -1 is the default when the extra is missing, meaning no tab was requested; the binding
        // check guards against an intent that arrives before the views exist.
        if (targetTab != -1 && getBinding() != null) {
            getBinding().radioGroup.selectTab(targetTab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first, so user info and config are refreshed after
        // returning from any other screen.
        UserManager.INSTANCE.refreshUserInfo();
        UserManager.INSTANCE.ensureConfigLoaded();
    }

    // endregion

    // region ===== Startup =====

    /** Runs the delayed startup work. */
    public final void showStartupDialog() {
        SplashAdManager2.init(this);
    }

    // endregion

    public static SwitchFragmentHelper getFragmentSwitcher(HomeActivity activity) {
        // Lets the anonymous tab listener read the switcher field from the enclosing activity.
        return activity.fragmentSwitcher;
    }
}
