/*
 * Checks TravelPlanFragment, the trip list, hosted through Screens.host. The first test feeds the
 * adapter placeholder trips and taps one while the user has no access, expecting PayActivity. The
 * second test logs in and creates a trip directly through the service. It waits for that trip to
 * appear in the list, deletes it from TripMorePopup, and then waits for it to disappear.
 */
package com.belratec.travelerroute.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.lxj.xpopup.XPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The trip list of Home's first tab, opening a trip, deleting one from its popup. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    @Before
    public void backend() {
        TestBackend.start();
    }

    /**
     * Measures the list at exactly 1080 wide and at most 4000 tall, then lays it out at that size
     * so the requested row has a bound view holder before it is tapped.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void openingATripWithoutAccessLeadsToPay() {
        TravelPlanFragment fragment = Screens.host(new TravelPlanFragment());
        // The ability row holds three entries before any trip data is involved.
        assertEquals(3, fragment.homeAbilityAdapter.getItemCount());
        // the samples the list shows to a user without access
        fragment.travelPlanAdapter.submitList(fragment.createPlaceholderTrips());
        ShadowLooper.idleMainLooper();

        // Position 1 is one of the placeholder trips shown to a user without access.
        row(fragment.getBinding().rvLocalDraft, 1).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deletingFromThePopupTakesTheTripOffTheList() throws Exception {
        TestBackend.logIn("traveler5");
        // execute() runs the call synchronously, so the new trip's id is known before the fragment
        // loads its list.
        String id = RetrofitClient.getInstance().getService().generateTripData("杭州", 2, 0).execute().body().objResult.getId();
        TravelPlanFragment fragment = Screens.host(new TravelPlanFragment());
        Screens.await(() -> hasTrip(fragment, id));
        assertTrue(hasTrip(fragment, id));

        View anchor = fragment.getBinding().rvLocalDraft;
        // Position 0 is the trip's index; tying the popup to the fragment's lifecycle matches how
        // the list opens it.
        TripMorePopup popup = new TripMorePopup(fragment, anchor.getContext(), 0);
        new XPopup.Builder(anchor.getContext()).atView(anchor).customHostLifecycle(fragment.getLifecycle())
                .asCustom(popup).show();
        popup.findViewById(R.id.tv_delete).performClick();
        // The popup must close right after the tap, before the backend has answered the delete.
        assertFalse(popup.isAttachedToWindow());

        // The removal comes back asynchronously, so the test waits for the list to drop the id
        // before asserting.
        Screens.await(() -> !hasTrip(fragment, id));
        assertFalse(hasTrip(fragment, id));
    }

    private static boolean hasTrip(TravelPlanFragment fragment, String id) {
        return fragment.travelPlanAdapter.getItems().stream().anyMatch(t -> id.equals(t.getId()));
    }
}
