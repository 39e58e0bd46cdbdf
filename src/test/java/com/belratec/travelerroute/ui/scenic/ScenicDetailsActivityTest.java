/*
 * Robolectric tests of the scenic spot details screen, with TestBackend started before each test.
 * Each test builds the activity with a spot id put under a decoded extra key, drives its
 * lifecycle, and waits until no LoadingDialog is attached before reading the screen. A known id
 * must show the spot's title and the VR layout, and a member's click on that layout must start
 * WebActivity. An unknown id must end in a toast and no started activity.
 */
package com.belratec.travelerroute.ui.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.ui.activity.ScenicDetailsActivity;
import com.belratec.travelerroute.ui.activity.WebActivity;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;
import com.belratec.travelerroute.util.GsonUtil;

import org.junit.Before;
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
import app.user.UserManager;

/** A scenic spot's details screen and its VR page button. */
@RunWith(RobolectricTestRunner.class)
public class ScenicDetailsActivityTest {

    @Before
    public void backend() {
        TestBackend.start();
    }

    /**
     * Returns the controller without running any lifecycle step, so a caller can hook into the
     * fragment manager before onCreate. The detail test needs that.
     */
    private static ActivityController<ScenicDetailsActivity> screen(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailsActivity.class)
                .putExtra(StringDecoder.decode("", ""), id);
        return Robolectric.buildActivity(ScenicDetailsActivity.class, intent);
    }

    /**
     * True while any fragment attached to the activity is a LoadingDialog. Screen.await polls its
     * negation as the sign that the details request has finished, whether it succeeded or failed.
     */
    private static boolean loading(ScenicDetailsActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog);
    }

    @Test
    public void detailsArriveBehindALoadingDialogAndOpenTheVrPageForAMember() {
        ActivityController<ScenicDetailsActivity> controller = screen("10001"); // the backend's first spot
        ScenicDetailsActivity activity = controller.get();
        List<Fragment> shown = new ArrayList<>();
        // Records each fragment as it attaches, not just the fragments still attached after
        // setup(), so the dialog is seen even if it has already been dismissed. The false argument
        // limits the callback to this manager's own fragments, not to child fragment managers.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
        // setup() runs create, start and resume. The callback is already registered, so a dialog
        // attached in any of those steps lands in shown.
        controller.setup();
        assertTrue(shown.stream().anyMatch(f -> f instanceof LoadingDialog));

        // Blocks until the dialog is gone. Reading the title or the VR layout before this could
        // see the views as inflated rather than as filled from the backend's answer.
        Screens.await(() -> !loading(activity));
        assertEquals("故宫博物院", activity.getBinding().layoutActionBar.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().layoutOpenVr.getVisibility());

        // a member (the test alone sets the VIP flag the access check reads)
        UserManager.INSTANCE.getUserLiveData().setValue(GsonUtil.INSTANCE.fromJson(
                "{\"is_vip\":\"" + StringDecoder.decode("", "") + "\"}", MyUserInfoBean.class));
        // The click must start WebActivity at once. getNextStartedActivity gives null if nothing
        // was started, so the assertion would then fail with an exception rather than a mismatch.
        activity.getBinding().layoutOpenVr.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vrButtonOfAnUnknownSpotOpensNothing() {
        // Id "1" is not a spot the test expects the backend to know. setup() is chained directly
        // because no dialog tracking is needed here.
        ScenicDetailsActivity activity = screen("1").setup().get();
        Screens.await(() -> !loading(activity));
        activity.getBinding().layoutOpenVr.performClick();
        // Runs the work posted to the main looper by the click, so a toast shown through a post is
        // already recorded when it is checked.
        ShadowLooper.idleMainLooper();

        assertNotNull(ShadowToast.getLatestToast());
        // Asks the application's shadow, so the check covers a start from any context, not only
        // from this activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
