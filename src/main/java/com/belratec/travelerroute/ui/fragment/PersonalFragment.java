/*
 * Shows the user's profile tab. On creation it writes the version label and subscribes to
 * UserManager's user LiveData, and each emission switches between the logged-in and logged-out
 * layouts and refreshes the avatar, name and VIP state. initViews wires the menu rows to web
 * pages, the account, payment, complaint and customer-service screens. A hidden triple tap on
 * item6 builds one string of build, app and device identifiers, which is toasted and copied to the
 * clipboard. Every view access goes through getBinding(), so these methods rely on the binding
 * being alive.
 */
package com.belratec.travelerroute.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseFragment;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.databinding.FragmentPersonBinding;
import com.belratec.travelerroute.pay.WeChatPayManager;
import com.belratec.travelerroute.ui.activity.AccountManagerActivity;
import com.belratec.travelerroute.ui.activity.ComplaintActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.WebActivity;
import com.belratec.travelerroute.util.DeviceUtils;
import com.belratec.travelerroute.util.OaidHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import app.user.UserManager;

import app.text.StringDecoder;

import kotlin.jvm.functions.Function3;

public class PersonalFragment extends BaseFragment<FragmentPersonBinding> {

    @Override
    @NonNull
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentPersonBinding> getBindingInflater() {
        // The generated inflate(inflater, parent, attachToParent) matches Function3's three
        // arguments, so a method reference is enough.
        return FragmentPersonBinding::inflate;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        getBinding().versionNameText.setText(StringDecoder.decode("", "") + AppUtils.getAppVersionName());
        // With the fragment as lifecycle owner, updates arrive only while it is started, and the
        // observer is dropped on destroy; an already-set value is delivered on registration, so
        // the header fills at once.
        UserManager.INSTANCE.getUserLiveData().observe(this, userInfoBean -> {
            updateUserInfo(userInfoBean);
        });
    }

    // ═══════════════════════════════════════════════════════════
    //  设备信息采集
    // ═══════════════════════════════════════════════════════════

    public static void showDeviceInfo(PersonalFragment fragment) {
        // Static entry point used by item6's anonymous listener, which forwards its outer
        // fragment.
        fragment.collectDeviceInfo();
    }

    public final void collectDeviceInfo() {
        // Each decoded piece is concatenated before its value, so adding a field means adding one
        // more pair to this chain.
        String info = StringDecoder.decode("", "") + Build.BRAND
                + StringDecoder.decode("", "") + Build.MODEL
                + StringDecoder.decode("", "") + Build.VERSION.RELEASE
                + StringDecoder.decode("", "") + Build.VERSION.SDK_INT
                + StringDecoder.decode("", "") + Build.SUPPORTED_ABIS[0]
                + StringDecoder.decode("", "") + AppUtils.getAppVersionName()
                + StringDecoder.decode("", "") + AppUtils.getAppVersionCode()
                + StringDecoder.decode("", "") + DeviceUtils.getDeviceId()
                + StringDecoder.decode("", "") + OaidHelper.getCachedOaid()
                + StringDecoder.decode("", "") + OaidHelper.getOaid();
        ToastUtils2.INSTANCE.show(info);
        ClipboardUtils.copyText(info, info);
    }

    public final void updateUserInfo(MyUserInfoBean myUserInfoBean) {
        // The bean argument is not read; login and VIP state are taken from UserManager, so a null
        // argument behaves the same.
        if (UserManager.INSTANCE.checkLoggedIn()) {
            getBinding().vipIcon.setVisibility(View.VISIBLE);
            getBinding().loginLayout.setVisibility(View.VISIBLE);
            getBinding().unLoginLayout.setVisibility(View.GONE);
            // The account row (item4) and the recharge row (item5) are shown only while logged in.
            getBinding().item4.setVisibility(View.VISIBLE);
            getBinding().item5.setVisibility(View.VISIBLE);
            // The placeholder icon stays visible until Glide finishes loading the head image, and
            // remains if loading yields nothing.
            Glide.with(this).load(UserManager.INSTANCE.getUserInfo().getHeadImage()).placeholder(R.mipmap.person_icon_2).into(getBinding().headImage);
            getBinding().vipStatueText.setText(UserManager.INSTANCE.getUserInfo().getName());
            if (UserManager.INSTANCE.checkVip()) {
                getBinding().vipIcon.setImageResource(R.mipmap.person_icon_13);
                getBinding().vipTimeText.setText(StringDecoder.decode("", "") + UserManager.INSTANCE.getUserInfo().getVipExpireTime());
            } else {
                getBinding().vipIcon.setImageResource(R.mipmap.person_icon_11);
                getBinding().vipTimeText.setText(StringDecoder.decode("", ""));
            }
        } else {
            getBinding().vipIcon.setVisibility(View.GONE);
            getBinding().loginLayout.setVisibility(View.GONE);
            getBinding().unLoginLayout.setVisibility(View.VISIBLE);
            getBinding().item4.setVisibility(View.GONE);
            getBinding().item5.setVisibility(View.GONE);
        }

        // This sits outside the login branch, so the VIP join text is refreshed for logged-out
        // users too.
        if (UserManager.INSTANCE.checkVip()) {
            getBinding().vipJoinStatueText.setText(StringDecoder.decode("", ""));
        } else {
            getBinding().vipJoinStatueText.setText(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initViews() {
        // Tapping the user header either goes through the login check or opens the account screen,
        // and the join-VIP block opens PayActivity.
        getBinding().userLayout.setOnClickListener(this::onLoginClick);
        getBinding().joinVipLayout.setOnClickListener(this::onPayClick);

        getBinding().item1.setOnClickListener(PersonalFragment::onHelpClick);
        getBinding().item2.setOnClickListener(PersonalFragment::onAboutClick);
        getBinding().item3.setOnClickListener(PersonalFragment::onPrivacyClick);
        getBinding().item4.setOnClickListener(this:: onAccountClick);
        getBinding().item5.setOnClickListener(PersonalFragment::onRechargeClick);
        getBinding().item6.setOnClickListener(new View.OnClickListener() {
            public int clickCount = 0;

            @Override
            public void onClick(View view) {
                clickCount++;
                // The counter lives in this listener instance. Taps 1 and 2 do nothing; tap 3
                // resets it to 0 and shows device info, and tap 6 does so again. Rebuilding the
                // views creates a new listener that starts from zero.
                if (clickCount % 3 == 0) {
                    clickCount = 0;
                    PersonalFragment.showDeviceInfo(PersonalFragment.this);
                }
            }
        });
        getBinding().item7.setOnClickListener(this::onComplaintClick);
    }

    private void onPayClick(View view) {
        startActivity(new Intent(view.getContext(), PayActivity.class));
    }

    private void onLoginClick(View view) {
        if (!UserManager.INSTANCE.checkLoggedIn(true)) {
            return;
        }
        // Once logged in, a header tap reuses item4's listener and so opens
        // AccountManagerActivity; if checkLoggedIn(true) returns false, nothing more happens here.
        getBinding().item4.performClick();
    }

    /**
     * The web-page handlers are static because they need only the tapped view's context and a text
     * supplied by WebActivity.
     */
    private static void onHelpClick(View view) {
        WebActivity.openUrl(view.getContext(), WebActivity.getStoredText());
    }

    private static void onPrivacyClick(View view) {
        WebActivity.openUrl(view.getContext(), WebActivity.getStaticText());
    }

    private void onAccountClick(View view) {
        startActivity(new Intent(view.getContext(), AccountManagerActivity.class));
    }

    private static void onAboutClick(View view) {
        WebActivity.openUrl(view.getContext(), WebActivity.getPresetText());
    }

    private static void onRechargeClick(View view) {
        // A new manager is built on every tap and used only to open the customer-service chat, not
        // to start a payment.
        WeChatPayManager weChatPayManager = new WeChatPayManager(StringDecoder.decode("", ""));
        weChatPayManager.openCustomerServiceChat();
    }

    private void onComplaintClick(View view) {
        startActivity(new Intent(getActivity(), ComplaintActivity.class));
    }
}
