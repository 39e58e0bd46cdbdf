/*
 * Tests SplashActivity as the launcher against the test backend. One test lets half a second of
 * looper time pass on a first start. It checks that the back key is consumed and that nothing is
 * started or finished while the privacy agreement is pending. The other calls onInitDone directly,
 * waits for hasNavigated, and checks that HomeActivity was started and the splash screen is
 * finishing.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher on a first start, and the start once the device id is known. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() {
        TestBackend.start();
    }

    @Test
    public void firstStartWaitsForThePrivacyAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Half a second of looper time lets delayed start steps run, so an absent navigation is
        // not just a timer that has not fired yet.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // onKeyDown returning true means the back press is consumed. The screen neither finishes
        // nor moves on.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        assertFalse(splash.hasNavigated);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeOpensOnceTheConfigRequestEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // onInitDone is called directly, as the device-id step would call it. Navigation then
        // follows once the config request answers.
        splash.onInitDone("");
        Screens.await(() -> splash.hasNavigated);

        // The screen starts the Home intent through the application, so it is read from the
        // application's shadow.
        Intent home = app.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
