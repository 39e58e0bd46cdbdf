/*
 * Runs a login screen with two routes: a one-tap login through the UMVerify SDK's authorization
 * page, and a form that takes a phone number and an SMS code. initViews observes the agreement
 * flag and, once the view is laid out, builds the helper, styles its page and asks it for a token.
 * A token is sent to loginWithToken, while the form sends the phone and code to loginWithSms. Both
 * requests report to loginCallback, which saves the returned user info and then closes the page.
 * The agreed flag gates the form login, and loginInProgress stops the phone watcher from
 * re-enabling the send-code button while the countdown runs.
 */
package com.belratec.travelerroute.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.databinding.ActivityLoginBinding;
import com.belratec.travelerroute.databinding.ViewLoginHeaderBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.dialog.AgreeLoginAgreementDialog;
import com.belratec.travelerroute.util.TimerUtil;
import com.belratec.travelerroute.util.KeyboardUtil;
import com.belratec.travelerroute.util.LogUtil;
import com.belratec.travelerroute.util.ToastUtils2;
import com.belratec.travelerroute.util.SpanTextUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Callback;

import app.user.UserManager;

import app.text.StringDecoder;

import kotlin.jvm.functions.Function1;

import app.picker.TextWatcherAdapter;

import statusbar.StatusBarUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Set when an SMS send succeeds and cleared by the countdown's finish callback. That callback
     * posts its UI work through runOnUiThread, so it is not assumed to run on the main thread,
     * hence volatile.
     */
    public volatile boolean loginInProgress = false;
    /**
     * Null until initAuthHelper runs, and every other use checks it for null first.
     */
    public UMVerifyHelper verifyHelper;
    /**
     * Starts false, is shown through the check icon observer and flips when layoutProtocol is
     * tapped. It is written with postValue, so a getValue right after a write may still return the
     * old value.
     */
    public final MutableLiveData<Boolean> agreed = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Passed to setAuthSDKInfo in initAuthHelper.
     */
    public final String authSdkInfo = StringDecoder.decode("",
            "");
    public int bottomPadding = 0;

    /**
     * Confirming the dialog records agreement and starts the form login straight away, so no
     * second tap on the button is needed.
     */
    private void onAgreeDialogConfirm(View v) {
        agreed.postValue(true);
        loginWithPassword();
    }

    /**
     * The form login goes ahead only once agreed is true. Otherwise the agreement dialog opens,
     * anchored to the tapped view, and its confirm runs onAgreeDialogConfirm.
     */
    private void onLoginClick(View v) {
        if (agreed.getValue()) {
            loginWithPassword();
        } else {
            new AgreeLoginAgreementDialog()
                    .setClickListener(this::onAgreeDialogConfirm)
                    .attachToView(v);
        }
    }

    private void onClearPhoneClick(View v) {
        getBinding().editPhone.setText("");
    }

    private void onClearCodeClick(View v) {
        getBinding().editCode.setText("");
    }

    /**
     * Started from the application context, which has no activity task, so FLAG_ACTIVITY_NEW_TASK
     * is needed for startActivity to work.
     */
    public static void start() {
        MyApp.getInstance().startActivity(new Intent(MyApp.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the SMS countdown timer so its callbacks no longer touch the binding after
        // destruction.
        TimerUtil.INSTANCE.cancel(StringDecoder.decode("", ""));
        // The SDK's authorization page is a separate screen, so it is dismissed here so it does
        // not outlive this activity.
        if (verifyHelper != null) {
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: it closes the SDK page and finishes, instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeLoginPage(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always dismisses the SDK page and its loading spinner when a helper exists. Passing false
     * keeps this activity open, which leaves the SMS form underneath usable, as the header's
     * use-code link and unmatched token results need.
     */
    public final void closeLoginPage(boolean shouldFinish) {
        if (verifyHelper != null) {
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * Creates the helper with a result listener, sets SDK info and page style, registers the
     * custom header and finally requests a token with a 3000 ms timeout. The answer arrives in the
     * listener. This has to run after layout, because the dialog height is read from
     * layoutLoginRoot's measured height.
     */
    public final void initAuthHelper() {
        verifyHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    // The SDK reports results as JSON. A parse error or a missing key falls into
                    // the catch, and the raw string is still logged afterwards.
                    JSONObject jsonObject = new JSONObject(s);
                    String resultCode = jsonObject.getString(StringDecoder.decode("", ""));
                    // One result code carries a token, which is exchanged with the server. A
                    // second code reveals tvOneKeyLogin so the user can retry. Any other code
                    // dismisses the SDK page but keeps this activity.
                    if (resultCode.equals(StringDecoder.decode("", ""))) {
                        String token = jsonObject.getString(StringDecoder.decode("", ""));
                        requestTokenLogin(token);
                    } else if (resultCode.equals(StringDecoder.decode("", ""))) {
                        getBinding().tvOneKeyLogin.setVisibility(View.VISIBLE);
                    } else {
                        closeLoginPage(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.Companion.logString(StringDecoder.decode("", "") + s);
            }

            @Override
            public void onTokenFailed(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString(StringDecoder.decode("", ""));
                    // Four specific codes each show a toast that includes the code, and other
                    // codes show nothing.
                    if (TextUtils.equals(StringDecoder.decode("", ""), code)) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decode("", "") + code);
                    } else if (TextUtils.equals(StringDecoder.decode("", ""), code)) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decode("", "") + code);
                    } else if (TextUtils.equals(StringDecoder.decode("", ""), code)) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decode("", "") + code);
                    } else if (TextUtils.equals(StringDecoder.decode("", ""), code)) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decode("", "") + code);
                    }
                    // Every parsed failure dismisses the SDK page, but only one specific code also
                    // finishes the activity.
                    closeLoginPage(TextUtils.equals(StringDecoder.decode("", ""), code));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.Companion.logString(StringDecoder.decode("", "") + s);
            }
        });

        verifyHelper.setLoggerEnable(false);
        verifyHelper.closeAuthPageReturnBack(true);
        // 设置SDK信息
        verifyHelper.setAuthSDKInfo(authSdkInfo);
        verifyHelper.expandAuthPageCheckedScope(true);

        // Dialog height is converted from pixels to dp so the SDK sheet matches the form's root
        // layout. The login button width is the screen width in dp minus 58. Example: a 1080 px
        // screen at density 3 gives 360 dp and a 302 dp button.
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setDialogBottom(true)
                .setPageBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_white_top_r16_bg))
                .setDialogHeight(SizeUtils.px2dp(getBinding().layoutLoginRoot.getHeight()))
                .setAppPrivacyOne(StringDecoder.decode("", ""), WebActivity.getStaticText())
                .setAppPrivacyTwo(StringDecoder.decode("", ""), WebActivity.getPresetText())
                // 自定义服务条款前缀
                .setVendorPrivacyPrefix(StringDecoder.decode("", ""))
                .setVendorPrivacySuffix(StringDecoder.decode("", ""))
                .setProtocolGravity(Gravity.START)
                .setProtocolLayoutGravity(Gravity.CENTER)
                // 协议字体颜色
                .setAppPrivacyColor(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")))
                .setPrivacyTextSizeDp(12)
                .setNavHidden(true).setStatusBarColor(Color.TRANSPARENT)
                .setCheckedImgDrawable(ContextCompat.getDrawable(this, R.mipmap.login_icon3))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(this, R.mipmap.login_icon2))
                // 授权页进入动画
                .setAuthPageActIn(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // 授权页退出动画
                .setAuthPageActOut(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // 切换账号
                .setSwitchAccText(StringDecoder.decode("", ""))
                .setSwitchAccTextSizeDp(15)
                .setSwitchOffsetY(183)
                .setSwitchAccTextColor(Color.parseColor(StringDecoder.decode("", "")))
                .setLogBtnTextSizeDp(15)
                .setLogBtnHeight(44)
                .setLogBtnWidth(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()) - 58)
                .setLogBtnTextColor(Color.parseColor(StringDecoder.decode("", "")))
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.selector_login_bt_bg))
                .setLogBtnOffsetY(115)
                // 设置slogan距离导航栏下边距距离
                .setSloganOffsetY(80)
                .setSloganTextSizeDp(10)
                .setSloganTextColor(Color.parseColor(StringDecoder.decode("", "")))
                .setNumFieldOffsetY(40)
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setWebNavTextColor(Color.parseColor(StringDecoder.decode("", "")))
                .setWebNavTextSizeDp(18)
                // 设置状态栏字体颜色
                .setLightColor(true)
                .setWebNavColor(Color.WHITE).setWebViewStatusBarColor(Color.WHITE)
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_left_back_black))
                .create());

        // 增加授权页自定义 View
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_login_header, new UMAbstractPnsViewDelegate() {
                    // Binds the header that the SDK inflates inside its page. Close finishes
                    // everything, while use-code only dismisses the SDK page, which reveals this
                    // activity's SMS form.
                    @Override
                    public void onViewCreated(View view) {
                        ViewLoginHeaderBinding headerBinding = ViewLoginHeaderBinding.bind(view);

                        headerBinding.ivClose.setOnClickListener(this::onHeaderCloseClick);
                        headerBinding.viewUseCode.setOnClickListener(this::onHeaderUseCodeClick);
                    }

                    public final void onHeaderCloseClick(View v) {
                        closeLoginPage(true);
                    }

                    public final void onHeaderUseCodeClick(View v) {
                        closeLoginPage(false);
                    }
                })
                .build());

        // 获取登录令牌
        verifyHelper.getLoginToken(this, 3000);
    }

    /**
     * Observer for agreed. It uses the same two icons given to the SDK page's checkbox, so both
     * checkboxes look alike.
     */
    public final void updateCheckIcon(Boolean isChecked) {
        if (isChecked) {
            getBinding().ivProtocolCheck.setImageResource(R.mipmap.login_icon3);
        } else {
            getBinding().ivProtocolCheck.setImageResource(R.mipmap.login_icon2);
        }
    }

    /**
     * Retries with a longer 5000 ms timeout when the helper exists. Otherwise it runs the full
     * setup, which makes its own token request.
     */
    public final void onOneKeyLoginClick(View v) {
        if (verifyHelper != null) {
            verifyHelper.getLoginToken(this, 5000);
        } else {
            initAuthHelper();
        }
    }

    /**
     * Each animated value becomes the root's bottom padding, which lifts the form above the
     * keyboard.
     */
    public final void onPaddingAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        getBinding().getRoot().setPadding(0, 0, 0, value);
    }

    /**
     * Receives the new keyboard height, with 0 meaning hidden. A nonzero height is remembered, so
     * on hide the padding animates from that height back to 0, and a hide with nothing remembered
     * is ignored. Example: a 700 px keyboard animates 0 to 700, and hiding it animates 700 to 0,
     * each over 200 ms.
     */
    public final void animateBottomPadding(int keyboardHeight) {
        if (keyboardHeight != 0) bottomPadding = keyboardHeight;

        final ValueAnimator bottomAnim;
        if (keyboardHeight == 0) {
            if (bottomPadding == 0) return;
            bottomAnim = ValueAnimator.ofInt(bottomPadding, keyboardHeight);
        } else {
            bottomAnim = ValueAnimator.ofInt(0, keyboardHeight);
        }
        bottomAnim.addUpdateListener(this::onPaddingAnimationUpdate);
        bottomAnim.setDuration(200);
        bottomAnim.start();
    }

    @Override
    @NonNull
    public Function1<LayoutInflater, ActivityLoginBinding> getBindingInflater() {
        // Lets the base class inflate this screen's view binding.
        return ActivityLoginBinding::inflate;
    }

    @Override
    public void initViews() {
        super.initViews();

        agreed.observe(this, this::updateCheckIcon);
        // Posting defers the SDK setup until the root has been measured.
        getBinding().getRoot().post(this::initAuthHelper);
    }

    public final void openUserAgreement() {
        // Uses the same URL given to setAppPrivacyOne, so the inline link and the SDK page open
        // the same document.
        WebActivity.openUrl(this, WebActivity.getStaticText());
    }

    public final void openPrivacyPolicy() {
        // Uses the same URL given to setAppPrivacyTwo.
        WebActivity.openUrl(this, WebActivity.getPresetText());
    }

    public final void clickLoginButton() {
        // Clicks layoutProtocol, which toggles agreed through togglePasswordVisible.
        getBinding().layoutProtocol.performClick();
    }

    public final void onSendSmsClick(View v) {
        sendSmsCode();
    }

    public final void togglePasswordVisible(View v) {
        // Flips the agreement flag, and the observer then swaps the icon.
        agreed.postValue(!agreed.getValue());
    }

    public final void onCloseClick(View v) {
        closeLoginPage(true);
    }

    /**
     * Exchanges the SDK token for a user session, sharing loginCallback with the SMS route.
     */
    public final void requestTokenLogin(String token) {
        RetrofitClient.getInstance().getService()
                .loginWithToken(token)
                .enqueue(loginCallback);
    }

    /**
     * Shared by both login routes. onRequestEnd re-enables tvLogin, which loginWithPassword
     * disabled. Error code -100 shows a fixed message and other codes show the server text, and
     * both then hide the SDK spinner.
     */
    public final Callback<DecryptIntercept.ResponseBean<MyUserInfoBean>> loginCallback = new LifecycleAwareCallback<MyUserInfoBean>() {
        @Override
        public void onRequestEnd() {
            getBinding().tvLogin.setEnabled(true);
        }

        @Override
        public void onError(int code, String message) {
            if (code == -100) {
                ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
            } else {
                ToastUtils2.INSTANCE.show(message);
            }
            if (verifyHelper != null) verifyHelper.hideLoginLoading();
        }

        private void closeAfterSave() {
            closeLoginPage(true);
        }

        @Override
        public void onSuccess(DecryptIntercept.ResponseBean<MyUserInfoBean> result) {
            ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
            // 保存用户信息
            UserManager.INSTANCE.saveUserInfo(result.objResult);
            // Saves objResult first, then closes the SDK page and finishes 500 ms later on the UI
            // thread.
            ThreadUtils.runOnUiThreadDelayed(this::closeAfterSave, 500L);
        }
    };

    public final void loginWithPassword() {
        // Disabling the button first keeps a second tap from starting a parallel request. The
        // typed text is sent as is, with no trimming.
        getBinding().tvLogin.setEnabled(false);
        String phone = getBinding().editPhone.getText().toString();
        String code = getBinding().editCode.getText().toString();
        RetrofitClient.getInstance().getService()
                .loginWithSms(phone, code).enqueue(loginCallback);
    }

    public final void updateLoginButtonState() {
        // Enabled only when both fields are non-empty. Both text watchers call this after each
        // edit.
        getBinding().tvLogin.setEnabled(getBinding().editPhone.length() > 0 && getBinding().editCode.length() > 0);
    }

    public final void sendSmsCode() {
        // The button stays disabled for the whole request. After a failure it comes back only if a
        // phone number is typed.
        getBinding().tvSendCode.setEnabled(false);
        String phone = getBinding().editPhone.getText().toString();
        RetrofitClient.getInstance().getService().sendSms(phone).enqueue(new LifecycleAwareCallback<Object>() {
            @Override
            public void onSuccess(DecryptIntercept.ResponseBean<Object> result) {
                // The flag stops the phone watcher from re-enabling the button mid-countdown. The
                // code field then takes focus for typing.
                loginInProgress = true;
                getBinding().tvSendCode.setEnabled(false);
                KeyboardUtil.launch(getBinding().editCode);
                // The timer runs 60 steps, and each tick gets the count passed so far. Example:
                // after 15 ticks the label reads 60 - 15 = 45 plus the decoded suffix.
                final int countdownSeconds = 60;
                TimerUtil.INSTANCE.schedule(
                        StringDecoder.decode("", ""), 500L,
                        () -> {
                            loginInProgress = false;
                            // Both timer callbacks hop to the main thread before touching views.
                            runOnUiThread(this::resetSendCodeButton);
                            return null;
                        },
                        countdownSeconds,
                        event -> {
                            runOnUiThread(() -> updateCountdown(countdownSeconds, event));
                            return null;
                        });
            }

            public final void resetSendCodeButton() {
                getBinding().tvSendCode.setText(StringDecoder.decode("", ""));
                // Re-enables the button whenever any phone text exists, while the phone watcher
                // asks for at least 11 characters.
                if (getBinding().editPhone.length() > 0) {
                    getBinding().tvSendCode.setEnabled(true);
                }
            }

            public final void updateCountdown(int totalSeconds, Integer passedSeconds) {
                int remaining = totalSeconds - passedSeconds;
                getBinding().tvSendCode.setText(remaining + StringDecoder.decode("", ""));
            }

            @Override
            public void onError(int code, String message) {
                // Same message rule as the login callback: code -100 shows a fixed text, and other
                // codes show the server message.
                if (code == -100) {
                    ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
                } else {
                    ToastUtils2.INSTANCE.show(message);
                }
                if (getBinding().editPhone.length() > 0) {
                    getBinding().tvSendCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, Boolean.FALSE);
        // Tapping anywhere on the root hides the soft keyboard.
        getBinding().getRoot().setOnClickListener(KeyboardUtils::hideSoftInput);

        getBinding().tvLogin.setOnClickListener(this::onLoginClick);
        ArrayList<SpanTextUtil.SpanBean> list = new ArrayList<>();
        // tvAgreeText gets three clickable spans: two open the agreement documents and the third
        // toggles agreement.
        list.add(new SpanTextUtil.SpanBean(StringDecoder.decode("", ""), Color.parseColor(StringDecoder.decode("", "")), this::openUserAgreement));
        list.add(new SpanTextUtil.SpanBean(StringDecoder.decode("", ""), Color.parseColor(StringDecoder.decode("", "")), this::openPrivacyPolicy));
        list.add(new SpanTextUtil.SpanBean(StringDecoder.decode("", ""), Color.parseColor(StringDecoder.decode("", "")), this::clickLoginButton));
        SpanTextUtil.Companion.applyClickSpans(getBinding().tvAgreeText, StringDecoder.decode("",
                ""), list);
        getBinding().editPhone.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    getBinding().ivClearPhone.setVisibility(View.GONE);
                } else {
                    getBinding().ivClearPhone.setVisibility(View.VISIBLE);
                }
                // During the countdown the watcher leaves tvSendCode alone. Otherwise sending
                // needs at least 11 characters, so 10 typed characters keep it disabled.
                if (!loginInProgress) {
                    getBinding().tvSendCode.setEnabled(s.length() >= 11);
                }
                updateLoginButtonState();
            }
        });
        getBinding().editCode.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icons show only while their field has text.
                if (s.length() == 0) {
                    getBinding().ivClearCode.setVisibility(View.GONE);
                } else {
                    getBinding().ivClearCode.setVisibility(View.VISIBLE);
                }
                updateLoginButtonState();
            }
        });
        getBinding().ivClearPhone.setOnClickListener(this::onClearPhoneClick);
        getBinding().ivClearCode.setOnClickListener(this::onClearCodeClick);
        getBinding().tvSendCode.setOnClickListener(this::onSendSmsClick);
        // Tapping the protocol row is what flips the agreed flag.
        getBinding().layoutProtocol.setOnClickListener(this::togglePasswordVisible);
        getBinding().ivClose.setOnClickListener(this::onCloseClick);
        getBinding().tvOneKeyLogin.setOnClickListener(this::onOneKeyLoginClick);
        // Keyboard height changes drive the bottom padding animation.
        KeyboardUtils.registerSoftInputChangedListener(this, this::animateBottomPadding);
    }

}
