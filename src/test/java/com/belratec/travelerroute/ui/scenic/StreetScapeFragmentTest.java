/*
 * Robolectric tests of the street map screen: StreetScapeActivity and the StreetScapeFragment it
 * holds. Before each test the backend starts, the user is logged out, and the activity is built
 * with its fragment's binding kept. A search result returned through receiveResult must fill the
 * latitude, longitude and address views, and a click on the longitude must copy it to the
 * clipboard. With the VIP flag saved, the street view button opens PanoDemoMain, whose back icon
 * finishes it. Without the flag, the other street view button opens PayActivity.
 */
package com.belratec.travelerroute.ui.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;

import com.baidu.lbsapi.panodemo.PanoDemoMain;
import com.baidu.mapapi.model.LatLng;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.databinding.FragmentStreetscapeBinding;
import com.belratec.travelerroute.ui.activity.AddressSearchActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.StreetScapeActivity;
import com.belratec.travelerroute.ui.fragment.StreetScapeFragment;
import com.belratec.travelerroute.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;
import app.user.UserManager;

/** The satellite street map and the street-view panorama of its centre. */
@RunWith(RobolectricTestRunner.class)
public class StreetScapeFragmentTest {
    /**
     * Rebuilt by openMap before every test, so no test sees another's activity or views.
     */
    private StreetScapeActivity activity;
    private FragmentStreetscapeBinding binding;

    @Before
    public void openMap() {
        TestBackend.start();
        // Clears any saved user, so every test starts without the VIP flag. The pay test depends
        // on this, because it never sets the flag itself.
        UserManager.INSTANCE.logout();
        activity = Robolectric.buildActivity(StreetScapeActivity.class).setup().get();
        // Assumes the activity's first fragment is the StreetScapeFragment. Any other fragment at
        // index 0 fails the cast before a test runs.
        binding = ((StreetScapeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getBinding();
    }

    /**
     * Saves the flag through UserManager.saveUserInfo, unlike the details test, which only sets
     * the live value. An empty JSON object gives a bean with every other field left unset.
     */
    private static void becomeVip() {
        MyUserInfoBean vip = GsonUtil.INSTANCE.fromJson("{}", MyUserInfoBean.class);
        vip.setVip(StringDecoder.decode("", ""));
        UserManager.INSTANCE.saveUserInfo(vip);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchedPlaceShowsItsCoordinatesAndAddressWhichCopy() {
        becomeVip();
        binding.layoutSearch.performClick();
        // The search screen is started for a result. The same intent is handed back to
        // receiveResult below, so the result reaches the request that started it.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddressSearchActivity.class.getName(), search.getComponent().getClassName());

        AddressBean gugong = new AddressBean("北京市", "故宫", 39.9163, 116.3972, "北京市东城区景山前街4号", "旅游景点", "bj-gugong", null, null);
        // The chosen place comes back as the JSON of an AddressBean, under a decoded extra key.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(gugong)));
        // Advances the main looper clock by 500 ms, so work the fragment posts with a delay of up
        // to that span runs before the views are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // The expected text is built from the float value, matching how the screen shows the
        // coordinate. The double literal's own string form could differ from it.
        assertEquals(String.valueOf((float) 39.9163), binding.tvLat.getText().toString());
        assertEquals(String.valueOf((float) 116.3972), binding.tvLng.getText().toString());
        assertFalse(binding.tvAddress.getText().toString().isEmpty());

        // The longitude view copies its shown text. The clip's first item must equal that text
        // exactly.
        binding.tvLng.performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(binding.tvLng.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void streetViewOpensThePanoramaOfTheMapCentre() {
        becomeVip();
        binding.ivToStreetScape1.performClick();
        Intent pano = nextStarted();
        assertEquals(PanoDemoMain.class.getName(), pano.getComponent().getClassName());

        // The panorama screen is built from the very intent the click started, so it gets whatever
        // extras the fragment put in it.
        PanoDemoMain screen = Robolectric.buildActivity(PanoDemoMain.class, pano).setup().get();
        assertFalse(screen.isFinishing());
        screen.getBinding().actionBar.backIcon.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void streetViewWithoutAccessLeadsToPay() {
        // No becomeVip here: the user stays logged out from openMap, and this button must send the
        // user to PayActivity instead of the panorama.
        binding.ivToStreetScape2.performClick();
        assertEquals(PayActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
