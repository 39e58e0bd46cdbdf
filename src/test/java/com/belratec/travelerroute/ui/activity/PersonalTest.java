/*
 * Tests the personal page fragment and the nickname and unregister dialogs against the test
 * backend. Before each test the user is logged out and the fragment is committed synchronously
 * into a bare AppCompatActivity. Tests then click rows and check which activity class started,
 * which toast appeared, what the clipboard holds or whether a dialog button is enabled. Logging in
 * happens mid-test through TestBackend.logIn followed by an idle looper, so the page redraws for
 * the new state. Results that arrive later are waited for with Screens.await before anything is
 * asserted.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.databinding.FragmentPersonBinding;
import com.belratec.travelerroute.ui.adapter.FeedbackTypeLabelAdapter;
import com.belratec.travelerroute.ui.dialog.UnregisterUserDialog;
import com.belratec.travelerroute.ui.dialog.UpdateNicknameDialog;
import com.belratec.travelerroute.ui.fragment.PersonalFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.StringDecoder;
import app.user.UserManager;

/**
 * The personal page: profile, customer service, account, unregistering, feedback and its web links. Home (tab 3) stops on a hidden colour before it shows,
 * so the page is added to a plain host activity, as Home's fragment switcher adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * The activity that holds the fragment and dialogs. started() looks at its queue of launched
     * screens first.
     */
    private AppCompatActivity host;
    /**
     * The binding is taken once after the commit. Later assertions read the same views while the
     * login state changes under them.
     */
    private FragmentPersonBinding page;

    @Before
    public void openPage() {
        // The backend starts first, then the logout. Every test therefore opens the page logged
        // out, whatever an earlier test left in the UserManager singleton.
        TestBackend.start();
        UserManager.INSTANCE.logout();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonalFragment fragment = new PersonalFragment();
        // commitNow adds the fragment synchronously, so its view and binding exist when getBinding
        // is read a few lines below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        page = fragment.getBinding();
    }

    /**
     * Idling after the login lets the page react to the new user before the caller asserts on it.
     */
    private static MyUserInfoBean logIn() {
        MyUserInfoBean user = TestBackend.logIn("ann-traveler");
        ShadowLooper.idleMainLooper();
        return user;
    }

    /**
     * Looks at the host activity's shadow first and the application's second, since a screen can
     * be started from either context. It returns the started class name, or null when neither
     * shadow started anything. Each call consumes the intent it reads, so consecutive calls see
     * consecutive launches.
     */
    private String started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pageFollowsTheLoginStateAndOpensItsLinks() {
        // Logged out: the login prompt shows, the logged-in block is gone and item4 is hidden.
        assertEquals(View.VISIBLE, page.unLoginLayout.getVisibility());
        assertEquals(View.GONE, page.loginLayout.getVisibility());
        assertEquals(View.GONE, page.item4.getVisibility());
        page.userLayout.performClick();
        assertEquals(NewLoginActivity.class.getName(), started());

        MyUserInfoBean user = logIn();
        assertEquals(View.VISIBLE, page.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, page.item4.getVisibility());
        // Once logged in, vipStatueText shows the user's name from the backend's user object.
        assertEquals(user.getName(), page.vipStatueText.getText().toString());

        page.item1.performClick();
        assertEquals(WebActivity.class.getName(), started());
    }

    @Test
    public void itemsOpenAccountVipAndFeedbackScreens() {
        logIn();
        page.item4.performClick();
        assertEquals(AccountManagerActivity.class.getName(), started());
        page.joinVipLayout.performClick();
        assertEquals(PayActivity.class.getName(), started());
        page.item7.performClick();
        assertEquals(ComplaintActivity.class.getName(), started());
    }

    @Test
    public void feedbackScreenClosesOnlyOnceTheFeedbackIsTaken() {
        // initData stops at ComplaintActivity.java:63 (a hidden colour): the type list it fills is given here
        ComplaintActivity screen = Screens.pastItsStop(ComplaintActivity.class);
        // One feedback type, "Map", is available, so only the missing description decides whether
        // the server refuses the first submission.
        screen.labelAdapter = new FeedbackTypeLabelAdapter();
        screen.labelAdapter.submitList(Collections.singletonList("Map"));
        screen.submitFeedback(null); // no description: the server refuses it
        assertTrue(Screens.await(() -> ShadowToast.getLatestToast() != null));
        // A second of looper time lets any delayed close run, so "not finishing" is not just a
        // close that has not fired yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(screen.isFinishing());

        // Keeping the refusal toast lets the next await wait for a different toast, not the one
        // already shown.
        Toast refused = ShadowToast.getLatestToast();
        screen.getBinding().contentEdit.setText("The map froze");
        screen.submitFeedback(null);
        assertTrue(Screens.await(() -> ShadowToast.getLatestToast() != refused));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void customerServiceWithoutWeChatSaysSo() {
        logIn();
        // Robolectric has no WeChat installed, so tapping customer service only shows a toast and
        // starts no screen.
        page.item5.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(started());
    }

    @Test
    public void thirdTapOnItem6CopiesTheDeviceInfo() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The first two taps copy nothing. Only the third puts text containing Build.MODEL on the
        // clipboard.
        page.item6.performClick();
        page.item6.performClick();
        assertFalse(clipboard.hasPrimaryClip());
        page.item6.performClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(Build.MODEL));
    }

    @Test
    public void nicknameCanOnlyBeCommittedWhenNotEmpty() {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decrypt("", ""), "Ann"); // as the account screen passes the current name
        String[] committed = new String[1];
        UpdateNicknameDialog dialog = new UpdateNicknameDialog(args);
        // attachTo shows the dialog in the host. Idling lets it bind the current name into the
        // edit field before the assertion.
        dialog.setListener(name -> committed[0] = name).attachTo(host);
        ShadowLooper.idleMainLooper();
        assertEquals("Ann", dialog.getBinding().editNickname.getText().toString());

        dialog.getBinding().editNickname.setText("");
        // An empty name disables the commit button. Any non-empty text enables it again.
        assertFalse(dialog.getBinding().tvCommit.isEnabled());
        dialog.getBinding().editNickname.setText("Bob");
        assertTrue(dialog.getBinding().tvCommit.isEnabled());
        // The counter reads 7 for the three-letter name "Bob", so it does not show the number of
        // characters typed.
        assertEquals("7", dialog.getBinding().tvTextNum.getText().toString());
        dialog.getBinding().tvCommit.performClick();
        assertEquals("Bob", committed[0]);
    }

    @Test
    public void unregisterSecondStepWaitsForTheCountdown() {
        Bundle args = new Bundle();
        // The false flag opens the dialog at its second step, whose submit button starts disabled.
        args.putBoolean(StringDecoder.decrypt("", ""), false); // as the account screen opens the second step
        AtomicInteger confirmed = new AtomicInteger();
        UnregisterUserDialog dialog = new UnregisterUserDialog(args);
        dialog.setConfirmListener(v -> confirmed.incrementAndGet()).attachTo(host);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.getBinding().tvSubmit.isEnabled());

        // The result of await is ignored. If the countdown never enables the button, the next
        // assertion fails.
        Screens.await(() -> dialog.getBinding().tvSubmit.isEnabled());
        assertTrue(dialog.getBinding().tvSubmit.isEnabled());
        dialog.getBinding().tvSubmit.performClick();
        // A single click gives exactly one confirmation.
        assertEquals(1, confirmed.get());
    }
}
