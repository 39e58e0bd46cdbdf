package com.belratec.travelerroute.ui.scenic;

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
import com.belratec.travelerroute.ui.activity.ScenicDetailsActivity;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;

/** Jobs 21 and 22: a scenic spot's details screen and its VR page button. */
@RunWith(RobolectricTestRunner.class)
public class ScenicDetailsActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static ActivityController<ScenicDetailsActivity> screen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailsActivity.class)
                .putExtra(StringDecoder.decode("", ""), "1");
        return Robolectric.buildActivity(ScenicDetailsActivity.class, intent);
    }

    private static boolean loading(ScenicDetailsActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog);
    }

    @Test
    public void detailsAreAskedForWithALoadingDialogThatEndsWithTheCall() throws InterruptedException {
        ActivityController<ScenicDetailsActivity> controller = screen();
        ScenicDetailsActivity activity = controller.get();
        List<Fragment> shown = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
        controller.setup();
        assertTrue(shown.stream().anyMatch(f -> f instanceof LoadingDialog));

        for (int i = 0; i < 100 && loading(activity); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(loading(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void vrButtonBeforeThePageIsKnownOpensNothing() {
        ScenicDetailsActivity activity = screen().setup().get();
        activity.getBinding().layoutOpenVr.performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
