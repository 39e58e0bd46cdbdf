package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;
import com.belratec.travelerroute.util.WxLoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.user.UserManager;

/** Jobs 29 (WeChat login) and 30 (user name and password login), reached through the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void loggedOut() {
        TestBackend.start();
        UserManager.INSTANCE.logout();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static NewLoginActivity loginScreenFromTheGate() {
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
        ShadowLooper.idleMainLooper();

        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatAuthorisationWithoutWeChatReportsFailure() {
        NewLoginActivity login = loginScreenFromTheGate();
        WxLoginManager.getInstance().login(login);
        ShadowLooper.idleMainLooper();

        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.INSTANCE.checkLoggedIn());
    }

    private static LoginPwdActivity passwordScreen() {
        NewLoginActivity login = loginScreenFromTheGate();
        login.getBinding().tvLoginPwd.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginPwdActivity.class, intent).setup().get();
    }

    private static boolean loadingShown(LoginPwdActivity screen) {
        return screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog);
    }

    @Test
    public void passwordLoginSendsTheRequestAndReportsItsError() throws Exception {
        LoginPwdActivity screen = passwordScreen();
        assertFalse(screen.getBinding().tvLogin.isEnabled());
        screen.getBinding().editUsername.setText("traveler");
        screen.getBinding().editPwd.setText("secret1");
        assertTrue(screen.getBinding().tvLogin.isEnabled());
        screen.getBinding().checkbox.setChecked(true);

        List<Fragment> attached = new ArrayList<>();
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                attached.add(f);
            }
        }, false);
        screen.getBinding().tvLogin.performClick();
        // the request stops before the server (the hidden header names): the error path closes the loading
        waitFor(() -> !attached.isEmpty() && !loadingShown(screen));

        assertTrue(attached.get(0) instanceof LoadingDialog);
        assertFalse(loadingShown(screen));
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(UserManager.INSTANCE.checkLoggedIn());
        assertFalse(screen.isFinishing());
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
        assertFalse(loadingShown(screen));
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        screen.getBinding().editUsername.setText("traveler");
        screen.getBinding().editPwd.setText("abc");
        screen.getBinding().tvLogin.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
