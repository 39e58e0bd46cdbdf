/*
 * Checks UserManager's gates by feeding it a system config and a user, each built as JSON and
 * parsed by GsonUtil. Each gate is then called with or without its redirect flag. startedScreen
 * reads the next activity the application started, so an assertion shows whether a failed check
 * opened the login or pay screen, or nothing. The @Before method logs out and clears the
 * preferences, so no test inherits another's user, config counters or quota.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.bean.SystemConfigBean;
import com.belratec.travelerroute.ui.activity.NewLoginActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.util.GsonUtil;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.text.StringDecoder;

/** The login, VIP, special-user and free-quota rules (UserManager) that the gates of many jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** The value the rules compare with (a hidden constant). */
    private static final String K = StringDecoder.decode("", "");
    private final UserManager um = UserManager.INSTANCE;

    @Before
    public void loggedOut() {
        um.logout();
        prefs().clear();
    }

    /**
     * Preferences opened under the name K; the free-use counter is the int stored in it under key
     * K.
     */
    private static SPUtils prefs() {
        return SPUtils.getInstance(K);
    }

    /**
     * All three values go in as JSON strings. The keys must match SystemConfigBean's serialized
     * names, or Gson leaves those fields unset.
     */
    private void config(String difference, String compulsory, String freeNum) {
        JsonObject o = new JsonObject();
        o.addProperty("is_difference", difference);
        o.addProperty("compulsoryPayment", compulsory);
        o.addProperty("free_num", freeNum);
        um.saveSystemConfig(GsonUtil.INSTANCE.fromJson(o.toString(), SystemConfigBean.class));
        prefs().clear(); // the config stays cached; the counters start from zero
    }

    /**
     * Setting the live data directly makes this the current user. The token marks it logged in;
     * is_vip, ascribe_type and free_num feed the gates.
     */
    private void user(String vip, String ascribe, String freeNum) {
        JsonObject o = new JsonObject();
        o.addProperty("token", "token-1");
        o.addProperty("is_vip", vip);
        o.addProperty("ascribe_type", ascribe);
        o.addProperty("free_num", freeNum);
        um.getUserLiveData().setValue(GsonUtil.INSTANCE.fromJson(o.toString(), MyUserInfoBean.class));
    }

    /**
     * Returns null when nothing was started. getNextStartedActivity also removes the intent it
     * returns, so each call sees only starts made since the last one.
     */
    private static Class<?> startedScreen() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void loggedInMeansATokenElseTheLoginScreen() throws Exception {
        // With no user both calls fail, but only the true flag opens the login screen.
        config("1", "0", "0");
        assertFalse(um.checkLoggedIn(false));
        assertNull(startedScreen());
        assertFalse(um.checkLoggedIn(true));
        assertEquals(NewLoginActivity.class, startedScreen());

        // Once a token is present the check passes and starts nothing.
        user("0", "1", "1");
        assertTrue(um.checkLoggedIn(true));
        assertNull(startedScreen());
    }

    @Test
    public void vipFollowsTheUserFlagElsePay() throws Exception {
        config("1", "0", "0");
        user("0", "1", "1");
        // An is_vip of "0" fails. Only the true flag opens PayActivity, and an is_vip of K passes.
        assertFalse(um.checkVip(false));
        assertNull(startedScreen());
        assertFalse(um.checkVip(true));
        assertEquals(PayActivity.class, startedScreen());

        user(K, "1", "1");
        assertTrue(um.checkVip(true));
        assertNull(startedScreen());
    }

    @Test
    public void ordinaryUserNeedsVipUnlessPaymentIsCompulsory() throws Exception {
        // Here ascribe_type is K but is_difference is "1", and the user is not special.
        // compulsoryPayment K lets this non-VIP user in.
        config("1", K, "0");
        user("0", K, "1");
        assertFalse(um.isSpecialUser());
        assertTrue(um.canAccessContent(true));
        assertTrue(um.hasFreeQuotaOne(true));
        assertNull(startedScreen());

        // With compulsoryPayment "0" the same ordinary user is refused and sent to pay.
        config("1", "0", "0");
        assertFalse(um.canAccessContent(true));
        assertEquals(PayActivity.class, startedScreen());
        um.recordFreeUseOne();
        assertEquals(0, prefs().getInt(K, 0)); // only special users are counted
    }

    @Test
    public void specialUserSpendsTheLocalFreeQuota() throws Exception {
        // Both is_difference and ascribe_type are K, so the user is special. The config's free_num
        // 2 is the local quota. Two uses pass, nothing starts, and the third check fails and opens
        // pay.
        config(K, "0", "2");
        user("0", K, "1");
        assertTrue(um.isSpecialUser());
        assertTrue(um.hasFreeQuotaOne(true));
        um.recordFreeUseOne();
        assertTrue(um.hasFreeQuotaOne(true));
        um.recordFreeUseOne();
        assertNull(startedScreen());

        assertFalse(um.hasFreeQuotaOne(true));
        assertEquals(PayActivity.class, startedScreen());

        // A special user who is also VIP passes with the quota spent.
        user(K, K, "1");
        assertTrue(um.hasFreeQuotaOne(true));
    }

    @Test
    public void specialUserContentFollowsTheServerFreeCount() throws Exception {
        // A special non-VIP user with the user's free_num 3 gets content. A null free_num refuses,
        // and only the true flag opens pay.
        config(K, "0", "2");
        user("0", K, "3");
        assertTrue(um.canAccessContent(true));
        assertNull(startedScreen());

        user("0", K, null);
        assertFalse(um.canAccessContent(false));
        assertNull(startedScreen());
        assertFalse(um.canAccessContent(true));
        assertEquals(PayActivity.class, startedScreen());
    }

    @Test
    public void hotStartQuotaCheckOpensPayForNonVip() throws Exception {
        // Unlike the flagged checks, isFreeQuotaExhausted always opens pay for this non-VIP user
        // and starts nothing for a VIP.
        config("1", "0", "0");
        user("0", "1", "1");
        assertTrue(um.isFreeQuotaExhausted());
        assertEquals(PayActivity.class, startedScreen());

        user(K, "1", "1");
        assertFalse(um.isFreeQuotaExhausted());
        assertNull(startedScreen());
    }
}
