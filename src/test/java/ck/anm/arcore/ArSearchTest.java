/*
 * Robolectric tests of the AR search tab and its keyword search. Each runs against TestBackend,
 * with the ArDevice at a fixed point and no user logged in. arTab hosts the search fragment in a
 * plain activity. arView waits until a FragmentARMain, found at any depth of nested fragment
 * managers, has markers. Gated actions are checked twice: first they must open PayActivity, then,
 * after becomeVip saves a VIP user, they open their own screen.
 */
package ck.anm.arcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiData;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.SwitchFragmentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import app.map.marker.Marker2;
import app.map.ui.TextMarkerView;
import app.text.StringDecoder;
import app.user.UserManager;
import ck.anm.arcore.base.ArSearchActivity;
import ck.anm.arcore.base.ArSearchFragment;
import ck.anm.arcore.base.ArWalkNavActivity;
import ck.anm.arcore.base.SearchActivity;
import ck.anm.arcore.fragments.FragmentARMain;
import overlay.MapMarker;

/** Nearby places in the AR view and radar, and the keyword search. */
@RunWith(RobolectricTestRunner.class)
public class ArSearchTest {
    /**
     * The device position; the expected nearest place is computed from it with PoiData.nearest.
     */
    static final double LAT = 39.9055, LNG = 116.3976;

    @Before
    public void device() {
        TestBackend.start();
        ArDevice.setUp(LAT, LNG);
        // Logging out makes every gated action start from a non-VIP state.
        UserManager.INSTANCE.logout();
    }

    /** Home's tab 1, joined as HomeActivity joins it (HomeActivity itself stops at a hidden tab colour). */
    private static AppCompatActivity arTab() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Adds the search fragment into the activity's content view and shows the first fragment.
        new SwitchFragmentHelper(home.getSupportFragmentManager(), android.R.id.content).add(ArSearchFragment.class).showFragment(0);
        return home;
    }

    @Test
    public void nearbyPlacesBecomeMarkersOnTheRadarNearestFirst() {
        FragmentARMain ar = arView(arTab());

        List<Marker2> markers = ar.getOverlays();
        // The radar is expected to be visible once markers have loaded.
        assertTrue(ar.getArView().radarVisible);
        // The place nearest the device must be among the markers, and distances must not decrease
        // along the list.
        String nearest = PoiData.nearest(new LatLng(LAT, LNG), Double.MAX_VALUE).getName();
        assertTrue(markers.stream().anyMatch(m -> nearest.equals(m.getLocation().getName())));
        for (int i = 0; i < markers.size(); i++) {
            assertTrue(markers.get(i) instanceof TextMarkerView);
            assertTrue(i == 0 || markers.get(i - 1).getDistance() <= markers.get(i).getDistance());
        }
    }

    @Test
    public void keywordSearchNeedsAFreeUseOrVip() {
        ArSearchActivity activity = Robolectric.buildActivity(ArSearchActivity.class).setup().get();
        FragmentARMain ar = arView(activity);

        ar.activityBinding.layoutSearch.performClick();
        // Without VIP the search click opens PayActivity.
        assertEquals(PayActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The intent was consumed above, so null here proves the click started nothing else.
        assertEquals(null, nextStarted());

        becomeVip();
        ar.activityBinding.layoutSearch.performClick();
        // After becoming VIP the same click opens the search screen.
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSearchScreenReturnsTheTypedWordAndIgnoresAnEmptyOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With an empty field the search action leaves the screen open.
        search.searchLayout.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isFinishing());

        search.searchLayout.searchEditText.setText("故宫");
        search.searchLayout.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        // The word comes back as the result intent's action and heads the history list.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("故宫", shadowOf(search).getResultIntent().getAction());
        assertEquals("故宫", search.searchLayout.historyList.get(0));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        again.searchLayout.searchEditText.setText("天坛");
        // A click on the search icon returns the word the same way as the keyboard action.
        again.searchLayout.searchIcon.performClick();
        assertEquals("天坛", shadowOf(again).getResultIntent().getAction());
    }

    @Test
    public void theNextPageOfAKeywordSearchShowsTheFollowingPlaces() {
        FragmentARMain ar = arView(arTab());
        ar.activityBinding.tvSearchContent.setText("市"); // the label a search for it leaves
        // Requests the next page; currentPage becomes 1 only after the load, hence the wait.
        ar.onRapidNext();
        assertTrue(Screens.await(() -> ar.currentPage == 1));
        String nearest = PoiData.nearest(new LatLng(LAT, LNG), Double.MAX_VALUE).getName();
        assertFalse(ar.getOverlays().isEmpty());
        // The next page is not empty and lacks the nearest place, so it does not repeat the start
        // of the list.
        assertTrue(ar.getOverlays().stream().noneMatch(m -> nearest.equals(m.getLocation().getName())));
    }

    @Test
    public void moreThanSixHotWordsAreAllOffered() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.searchLayout.setData(null, Arrays.asList("故宫", "天坛", "颐和园", "长城", "鸟巢", "北海", "景山"), null);
        // Seven hot words give seven children, so nothing is cut off after six.
        assertEquals(7, search.searchLayout.hotFlowLayout.getChildCount());
    }

    /** The arrow on the radar's edge points to a chosen place the camera doesn't see, whichever way the phone faces. */
    @Test
    public void theArrowToAChosenPlaceShowsWhicheverWayThePhoneFaces() {
        FragmentARMain ar = arView(arTab());
        assertArrowShown(ar, "故宫博物院", 0f);   // facing north, the place a little west of north
        assertArrowShown(ar, "天安门广场", 210f); // the place due south, on the edge between two arrows
    }

    /**
     * Selects the named marker, sets the azimuth in degrees and runs the deferred start. At least
     * one of the four edge arrows must then be visible.
     */
    private static void assertArrowShown(FragmentARMain ar, String place, float azimuth) {
        // get() throws if no marker has that name, which fails the test.
        Marker2 marker = ar.getOverlays().stream().filter(m -> place.equals(m.getLocation().getName())).findFirst().get();
        ar.onMarkerSelected((MapMarker) marker.getLocation());
        ar.azimuth = azimuth;
        ar.onDeferredStart();
        assertTrue(Stream.of(ar.markerExtendLeft, ar.markerExtendDown, ar.markerExtendRight, ar.markerExtendUp)
                .anyMatch(arrow -> arrow.getVisibility() == View.VISIBLE));
    }

    /** From the AR tab, a chosen place offers walking navigation, which takes a free use or VIP. */
    @Test
    public void aChosenPlaceOpensWalkingNavigationBehindTheFreeQuota() {
        // the user grants the permissions the tab asks for (their names are hidden values)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decrypt("", ""));
        AppCompatActivity home = arTab();
        FragmentARMain ar = arView(home);
        View openAr = home.findViewById(R.id.tv_open_ar);
        // The open-AR button stays hidden until a place is chosen.
        assertEquals(View.GONE, openAr.getVisibility());

        // Choosing the first marker shows the button.
        ar.onMarkerSelected((MapMarker) ar.getOverlays().get(0).getLocation());
        assertEquals(View.VISIBLE, openAr.getVisibility());
        openAr.performClick();
        // Without VIP the click goes to pay.
        assertEquals(PayActivity.class.getName(), nextStarted().getComponent().getClassName());

        becomeVip();
        openAr.performClick();
        // A one-slot array lets the lambda keep the intent it polled, as a lambda cannot assign a
        // local variable.
        Intent[] started = new Intent[1];
        // The walking screen starts later, so the test polls until an intent appears.
        assertTrue(Screens.await(() -> (started[0] = nextStarted()) != null));
        assertEquals(ArWalkNavActivity.class.getName(), started[0].getComponent().getClassName());
    }

    private static FragmentARMain arView(FragmentActivity host) {
        FragmentARMain[] ar = new FragmentARMain[1];
        // The wait ends only when the fragment exists and already has markers.
        assertTrue(Screens.await(() -> (ar[0] = find(host.getSupportFragmentManager())) != null
                && !ar[0].getOverlays().isEmpty()));
        return ar[0];
    }

    private static FragmentARMain find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first through child fragment managers. The first FragmentARMain found is
            // returned, or null if there is none.
            FragmentARMain found = f instanceof FragmentARMain ? (FragmentARMain) f : find(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void becomeVip() {
        // Parses an empty object into a bean, sets only the VIP flag, and saves it as the current
        // user.
        MyUserInfoBean vip = GsonUtil.INSTANCE.fromJson("{}", MyUserInfoBean.class);
        vip.setVip(StringDecoder.decode("", ""));
        UserManager.INSTANCE.saveUserInfo(vip);
    }
}
