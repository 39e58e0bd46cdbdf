/*
 * The classroom and VIP screens cannot be shown here, so the tests drive the paths that lead to
 * them. TravelPlanFragment is hosted in a plain AppCompatActivity and its buttons are clicked, and
 * WeChatPayManager answers are fed in directly. Each test starts logged out with the backend
 * bound. The shared callback records every answer it receives, so each test can assert exactly
 * which outcome arrived and how many times.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.OrderBean;
import com.belratec.travelerroute.databinding.FragmentTravelPlanBinding;
import com.belratec.travelerroute.pay.WeChatPayManager;
import com.belratec.travelerroute.pay.WxPayEntryActivity;
import com.belratec.travelerroute.ui.fragment.TravelPlanFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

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

import app.user.UserManager;
import pay.PayResultCallback;

/**
 * The classroom video, and buying VIP (which answers unpaid). Their screens stop on hidden colours
 * before they show, so the tests go as far as the app gets: the plan page's entries and the pay paths.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAndClassroomTest {

    private AppCompatActivity host;
    /**
     * One entry per callback call, in order, so List.of("failed") proves exactly one failure and
     * nothing else.
     */
    private final List<String> answers = new ArrayList<>();
    private final PayResultCallback callback = new PayResultCallback() {
        @Override
        public void onSuccess() {
            answers.add("paid");
        }

        @Override
        public void onFailure() {
            answers.add("failed");
        }

        @Override
        public void onCancel() {
            answers.add("cancelled");
        }
    };

    @Before
    public void openHost() {
        TestBackend.start();
        UserManager.INSTANCE.logout();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void planPageOpensTheClassroomVideoAndThePayScreen() {
        // Home's tab 0 (Home stops on a hidden colour): the page in a plain host activity
        TravelPlanFragment fragment = new TravelPlanFragment();
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentTravelPlanBinding page = fragment.getBinding();

        page.ivSeeVideo.performClick();
        // The video screen is started through the application context and the pay screen from the
        // host activity, so each is read from that component's shadow.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassroomActivity.class.getName(), video.getComponent().getClassName());
        page.ivPay.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPayWithoutWeChatFails() {
        // The sign fields are arbitrary strings. With no WeChat app present, pay reports failure
        // through the callback and shows a toast, and idling runs anything it posted.
        OrderBean.WxPaySign sign = new OrderBean.WxPaySign("wx-app", "1700000000", "nonce", "prepay-1", "sign", "MD5");
        new WeChatPayManager("wx-app").pay(sign, "mch-1", callback);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("failed"), answers);
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void wechatPayCancelAnswerReachesTheCallbackAndCloses() {
        WeChatPayManager manager = new WeChatPayManager("wx-app");
        manager.setPayCallback(callback);
        // Registers the manager as current, so that the entry activity, built without extras,
        // routes onResp to this callback.
        WeChatPayManager.Companion.setCurrent(manager);
        WxPayEntryActivity entry = Robolectric.buildActivity(WxPayEntryActivity.class).setup().get();

        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);

        // The test pins what a user-cancel code delivers to the callback, a single "failed", and
        // checks that the entry screen closes itself.
        assertEquals(List.of("failed"), answers);
        assertTrue(entry.isFinishing());
    }
}
