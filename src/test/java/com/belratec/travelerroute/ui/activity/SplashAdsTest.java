/*
 * Tests the splash ad paths when the ad service returns no ad. At cold start,
 * SplashAdManager.loadSplash is called with counting callbacks to check the user is sent on at
 * once, with nothing shown. At hot start, the test runs SplashAdManager2 through init,
 * launchSplash and showSplashAd in that order, then checks that HotStartSplashActivity closes
 * itself.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

import ads.splash.SplashAdManager;
import ads.splash.SplashAdManager2;

/**
 * Splash ads at cold and hot start; the ad service has no ad, so the code's own no-ad path runs.
 * (The GIF splash stops at GifImageView, whose decoder is native code with no host build.)
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {

    @Test
    public void coldStartWithoutAnAdGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Single-element arrays act as counters that the anonymous callback can change.
        int[] shown = {0};
        int[] dismissed = {0};

        SplashAdManager.INSTANCE.loadSplash(activity, container, new SplashAdManager.SplashCallback() {
            @Override
            public void onShow() {
                shown[0]++;
            }

            @Override
            public void onDismiss() {
                dismissed[0]++;
            }
        });
        // Idling lets the manager's no-ad answer reach the callback before the counts are read.
        ShadowLooper.idleMainLooper();

        assertEquals(0, shown[0]);
        // Exactly one dismiss and no show, and nothing was added to the container.
        assertEquals(1, dismissed[0]);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void coldStartFromAFinishingScreenGoesOnAtOnce() {
        int[] dismissed = {0};
        // With a null activity and container, dismiss fires within the call itself, with no idling
        // needed. The lambda compiles only because SplashCallback has a single abstract method, so
        // onShow must have a default body.
        SplashAdManager.INSTANCE.loadSplash(null, null, () -> dismissed[0]++);
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void returningWithoutAPreloadedAdOpensNoSplash() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // init runs against a set-up activity, and idling lets its preload attempt finish.
        SplashAdManager2.init(home);
        ShadowLooper.idleMainLooper();

        // With no ad preloaded, launchSplash starts no activity.
        SplashAdManager2.launchSplash(new WeakReference<>(home));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        boolean[] dismissed = {false};
        // showSplashAd answers within the call: onAdDismiss sets the flag, and onSplashReady fails
        // the test if it is ever reached.
        SplashAdManager2.showSplashAd(new SplashAdManager2.SplashAdCallback() {
            @Override
            public void onAdDismiss() {
                dismissed[0] = true;
            }

            @Override
            public void onSplashReady(CSJSplashAd ad) {
                throw new AssertionError("no ad was loaded");
            }
        });
        assertTrue(dismissed[0]);
    }

    @Test
    public void hotStartSplashWithoutAnAdCloses() {
        HotStartSplashActivity activity = Robolectric.buildActivity(HotStartSplashActivity.class).setup().get();
        // setup() runs the whole lifecycle, and with no ad the activity has already finished
        // itself by the end.
        assertTrue(activity.isFinishing());
    }
}
