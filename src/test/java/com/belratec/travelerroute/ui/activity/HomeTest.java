package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.belratec.travelerroute.util.ToastUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Leaving Home takes two BACK presses; the first one only shows the hint. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void firstBackIsHeldWithAHint() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // a device has been up for longer than the 1.5 s window

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNotNull(ToastUtils2.toast);
        assertFalse(home.isFinishing());
    }
}
