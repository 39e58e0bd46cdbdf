package com.belratec.travelerroute.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.ui.activity.TripHome2Activity;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;
import com.belratec.travelerroute.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The overview row's "more" popup moves a day plan up or down, or deletes it. The overview opens it
 * through XPopup with a shadow colour parsed from a hidden value (TripOverviewFragment.showMorePopup), which
 * throws, so the test shows the popup as that builder would, over the overview's own rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TripOverviewMorePopupTest {
    /** Departure leg, two days, return leg: the rows the overview lists. */
    private static final String TRIP = "{\"id\":\"t1\",\"title\":\"Hangzhou\",\"planAddressData\":["
            + "{\"id\":\"p0\",\"trip_id\":\"t1\",\"title\":\"Go\",\"type\":\"2\"},"
            + "{\"id\":\"p1\",\"trip_id\":\"t1\",\"title\":\"Day 1\",\"type\":\"1\"},"
            + "{\"id\":\"p2\",\"trip_id\":\"t1\",\"title\":\"Day 2\",\"type\":\"1\"},"
            + "{\"id\":\"p3\",\"trip_id\":\"t1\",\"title\":\"Back\",\"type\":\"2\"}]}";

    private TripOverviewFragment overview;
    private final ArrayList<Fragment> shown = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        overview = Screens.host(new TripOverviewFragment());
        new ViewModelProvider(overview.requireActivity()).get(TripHome2Activity.PageViewModel.class)
                .getTrip().setValue(GsonUtil.INSTANCE.fromJson(TRIP, TripDayBean.class));
        ShadowLooper.idleMainLooper();
        overview.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager m, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
    }

    /** Opens the popup of a row and taps one of its items: 1 up, 2 down, 3 delete. */
    private void tap(int row, int item) {
        TripOverviewFragmentMorePopup popup = new TripOverviewFragmentMorePopup(overview, overview.requireActivity(), row);
        popup.popupInfo.hostLifecycle = overview.getLifecycle();
        popup.show();
        ShadowLooper.idleMainLooper();
        popup.findViewById(item == 1 ? R.id.item1 : item == 2 ? R.id.item2 : R.id.item3).performClick();
        overview.getParentFragmentManager().executePendingTransactions();
    }

    @Test
    public void movingTheFirstDayDownSendsTheSwap() {
        tap(1, 2);
        // swapPlans sends moveTripPlanData(p1, p2) behind the loading dialog (it stops at HeaderInterceptor)
        assertTrue(shown.get(0) instanceof LoadingDialog);
    }

    @Test
    public void theFirstDayCannotMoveUpNorTheLastDown() {
        tap(1, 1);
        tap(2, 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void deletingKeepsAtLeastOneDayBetweenTheLegs() {
        tap(2, 3);
        assertTrue(shown.get(0) instanceof LoadingDialog);

        overview.adapter.removeAt(2);
        shown.clear();
        tap(1, 3);
        assertFalse(shown.stream().anyMatch(f -> f instanceof LoadingDialog));
    }
}
