/*
 * Each test starts logged out, with RetrofitClient bound to the local backend. It reaches the
 * login screen as the app does: checkLoggedIn(true) refuses and starts NewLoginActivity, and the
 * test rebuilds that activity from the recorded intent. The password screen is opened the same way
 * from the login screen's button. The SMS test uses the backend to read the code it issued. The
 * other tests assert on toasts, on fragments (the loading dialog) and on started activities to
 * tell whether a request went out.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.http.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.user.UserManager;
import okhttp3.Request;
import okio.Buffer;

/** WeChat login and user name and password login, reached through the login gate; SMS login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void loggedOut() {
        // start() creates the server only once but rebinds RetrofitClient's service on every call;
        // logout clears any user left by an earlier test.
        TestBackend.start();
        UserManager.INSTANCE.logout();
    }

    private static NewLoginActivity loginScreenFromTheGate() {
        // Passing true makes the check also start the login screen; that start is read from the
        // application's started activities.
        assertFalse(UserManager.INSTANCE.checkLoggedIn(true));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
    }

    @Test
    public void wechatLoginWithoutWeChatSaysSoAndCloses() {
        NewLoginActivity login = loginScreenFromTheGate();
        login.getBinding().payXiyiSelect.setChecked(true);
        login.getBinding().tvLoginTv.performClick();
        // Robolectric has no WeChat app installed, so the click ends in a toast and the login
        // screen finishing.
        ShadowLooper.idleMainLooper();

        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(login.isFinishing());
    }

    private static LoginPwdActivity passwordScreen() {
        NewLoginActivity login = loginScreenFromTheGate();
        login.getBinding().tvLoginPwd.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginPwdActivity.class, intent).setup().get();
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() {
        LoginPwdActivity screen = passwordScreen();
        // The button stays disabled until both fields hold text; "traveler" and "secret1" enable
        // it.
        assertFalse(screen.getBinding().tvLogin.isEnabled());
        screen.getBinding().editUsername.setText("traveler");
        screen.getBinding().editPwd.setText("secret1");
        assertTrue(screen.getBinding().tvLogin.isEnabled());
        screen.getBinding().checkbox.setChecked(true);

        screen.getBinding().tvLogin.performClick();
        // The login answer comes from a background request and is posted to the main looper. await
        // idles the looper for up to 10 s until the screen finishes, and its result is ignored
        // because the following asserts decide the outcome.
        Screens.await(screen::isFinishing);

        assertTrue(UserManager.INSTANCE.checkLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void passwordTravelsInTheBodyNotTheUrl() throws java.io.IOException {
        // request() builds the OkHttp request without sending it, so the URL and the form-encoded
        // body can be inspected directly.
        Request request = RetrofitClient.getInstance().getService().loginWithPassword("traveler", "secret1").request();
        assertFalse(request.url().toString().contains("secret1"));
        Buffer body = new Buffer();
        request.body().writeTo(body);
        assertTrue(body.readUtf8().contains("password=secret1"));
    }

    @Test
    public void smsLoginSendsACodeRefusesAWrongOneAndLogsIn() {
        // initData stops at LoginActivity.java:425 (a hidden colour)
        LoginActivity screen = Screens.pastItsStop(LoginActivity.class);
        String mobile = "13800000031";
        screen.getBinding().editPhone.setText(mobile);
        screen.sendSmsCode();
        // Waits until sendSmsCode has set loginInProgress; the send button is then disabled.
        Screens.await(() -> screen.loginInProgress);
        assertFalse(screen.getBinding().tvSendCode.isEnabled());

        // A second start() returns the same server, which reports the code it issued for this
        // number.
        String code = TestBackend.start().smsCode(mobile);
        // Picks a code that is sure to be wrong: "111111" if the issued code is "000000",
        // otherwise "000000".
        screen.getBinding().editCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.loginWithPassword();
        // The login button is enabled again once the refusal has arrived, so waiting for it
        // ensures the backend has answered.
        Screens.await(() -> screen.getBinding().tvLogin.isEnabled());
        assertFalse(UserManager.INSTANCE.checkLoggedIn());

        screen.getBinding().editCode.setText(code);
        screen.loginWithPassword();
        Screens.await(UserManager.INSTANCE::checkLoggedIn);
        // Advances 500 ms so that the screen's delayed finish runs after login.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortUserNameOrPasswordIsRefusedWithoutARequest() {
        LoginPwdActivity screen = passwordScreen();
        screen.getBinding().checkbox.setChecked(true);
        screen.getBinding().editUsername.setText("abc");
        screen.getBinding().editPwd.setText("secret1");
        screen.getBinding().tvLogin.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        screen.getBinding().editUsername.setText("traveler");
        screen.getBinding().editPwd.setText("abc");
        screen.getBinding().tvLogin.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
