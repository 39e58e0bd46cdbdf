/*
 * Drives TripDayFragment inside a plain AppCompatActivity and checks what it shows and starts once
 * a trip is pushed into the activity-scoped PageViewModel. Each test builds its trip from the stop
 * and plan helpers and passes it to show. show sets the LiveData and idles the main looper so the
 * nested day and stop lists bind, and day and firstStop then read rows back. setUp adds the
 * fragment with commitNow before any test touches its binding, and registers the test on the
 * default EventBus so TabCheckEvent posts land in checkedTabs. tearDown undoes all three so that
 * nothing carries over between tests.
 */
package com.belratec.travelerroute.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.ItemTripAllDayBinding;
import com.belratec.travelerroute.databinding.ItemTripOneDayBinding;
import com.belratec.travelerroute.ui.activity.AddressSearchActivity;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.TripEditActivity;
import com.belratec.travelerroute.ui.activity.TripHome2Activity;
import com.belratec.travelerroute.ui.adapter.TransportTypeAdapter;
import com.belratec.travelerroute.ui.adapter.TripAllDayAdapter;
import com.belratec.travelerroute.ui.adapter.TripOneDayAdapter;
import com.belratec.travelerroute.ui.dialog.AddLabelDialog;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;
import com.belratec.travelerroute.ui.dialog.SelectTransportDialog;
import com.belratec.travelerroute.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.events.ScrollEvent;
import app.events.TabCheckEvent;
import app.text.StringDecoder;
import app.user.UserManager;
import routing.CoordUtil;

/**
 * The day-by-day itinerary (day label, tab/scroll sync), adding a stop by address search and opening the stop
 * reordering: TripDayFragment as TripHome2Activity shows it, over the trip its PageViewModel holds.
 * TripHome2Activity itself can't be built (its tab colours parse hidden values), so an AppCompatActivity hosts
 * the fragment and the test puts the trip into the shared PageViewModel as TripHome2Activity.loadTrip does.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDayFragmentTest {
    /** The plan type the client compares with for a sightseeing day (a hidden value). */
    private static final String SIGHTSEEING = StringDecoder.decrypt("", "");

    /**
     * setup() has already driven the activity to resumed, so the fragment added in setUp gets its
     * view before the first test line runs.
     */
    private ActivityController<AppCompatActivity> host;
    private TripDayFragment fragment;
    /**
     * Every index a TabCheckEvent carried, in posting order; the scroll test reads only the last
     * entry, so earlier posts do not affect it.
     */
    private final ArrayList<Integer> checkedTabs = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new TripDayFragment();
        // commitNow attaches the fragment synchronously, so getBinding works as soon as setUp
        // returns; a plain commit would leave the view unbuilt until the looper ran.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // EventBus.getDefault is process-wide, so this registration needs the matching unregister
        // in tearDown, or a stale test instance would keep receiving events in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        host.destroy();
        // Clears the user the access test makes a member, so the next test's access check starts
        // without membership.
        UserManager.INSTANCE.getUserLiveData().setValue(null);
    }

    /**
     * With the default thread mode the subscriber runs on the posting thread, so checkedTabs is
     * already filled when post returns.
     */
    @Subscribe
    public void onTabChecked(TabCheckEvent event) {
        checkedTabs.add(event.getIndexValue());
    }

    /**
     * Every stop is in trip t1 at longitude 120.15 with travel mode "1", so only latitude differs;
     * 30.25 and 30.24 are 0.01 degrees apart, about 1111 m, the gap the distance assertions use.
     */
    private static TripDayBean.Location stop(String id, String title, double lat) {
        TripDayBean.Location stop = new TripDayBean.Location();
        stop.setId(id);
        stop.setTripId("t1");
        stop.setTitle(title);
        stop.setLatitude(String.valueOf(lat));
        stop.setLongitude("120.15");
        stop.setTravelMode("1");
        return stop;
    }

    /**
     * Copying into a new ArrayList gives the bean a resizable list; Arrays.asList alone has a
     * fixed size. Every plan is in Hangzhou, the city the address search later receives.
     */
    private static TripDayBean.PlanAddressData plan(String id, String title, String type, TripDayBean.Location... stops) {
        return new TripDayBean.PlanAddressData("Hangzhou", 1, null, id, new ArrayList<>(Arrays.asList(stops)),
                title, "t1", type);
    }

    private void show(TripDayBean.PlanAddressData... plans) {
        // The first argument is the plan count, so the trip's day total always equals the number
        // of plans passed.
        TripDayBean trip = new TripDayBean(plans.length, null, "t1", new ArrayList<>(Arrays.asList(plans)), 0L, null, "Trip");
        // A ViewModelProvider keyed on the activity returns the same PageViewModel the fragment
        // shares, so setting the trip here is what makes the fragment rebind.
        new ViewModelProvider(host.get()).get(TripHome2Activity.PageViewModel.class).getTrip().setValue(trip);
        // Running 100 ms of main-looper time lets posted and briefly delayed work, such as layout
        // passes, finish before view holders are looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private ItemTripAllDayBinding day(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // assertNotNull reports that as an assertion failure rather than a NullPointerException at
        // getBinding.
        RecyclerView.ViewHolder holder = fragment.getBinding().rvAllDay.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return ((TripAllDayAdapter.Holder) holder).getBinding();
    }

    /**
     * Looks up position 0 in the day row's own nested list, with the same null check as day.
     */
    private ItemTripOneDayBinding firstStop(ItemTripAllDayBinding day) {
        RecyclerView.ViewHolder holder = day.rvDayItem.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return ((TripOneDayAdapter.Holder) holder).getBinding();
    }

    @Test
    public void itineraryListsEachDayWithItsStopsAndTheLabelIsEditedInPlace() {
        TripDayBean.PlanAddressData day1 = plan("p1", "Day 1", SIGHTSEEING, stop("s1", "West Lake", 30.25), stop("s2", "Lingyin", 30.24));
        // Day 2 has a non-sightseeing type and no stops, yet it still counts as one of the two
        // rows.
        show(day1, plan("p2", "Day 2", "2"));

        assertEquals(2, fragment.getBinding().rvAllDay.getAdapter().getItemCount());
        ItemTripAllDayBinding row = day(0);
        assertEquals("Day 1", row.tvDay.getText().toString());
        assertEquals(2, row.rvDayItem.getAdapter().getItemCount());
        assertEquals("West Lake", firstStop(row).tvName.getText().toString());
        // the 1.1 km walk to the next stop, in minutes
        assertEquals("14", firstStop(row).tvTime.getText().toString());

        // The label tap opens AddLabelDialog, tagged with its class name; idling the looper first
        // lets that transaction run so the lookup finds it.
        row.tvLabel.performClick();
        ShadowLooper.idleMainLooper();
        AddLabelDialog dialog = (AddLabelDialog) host.get().getSupportFragmentManager()
                .findFragmentByTag(AddLabelDialog.class.getName());
        assertNotNull(dialog);
        // No save tap follows. The assertions show that the typed text is written into the plan
        // bean and the row label as the text changes.
        dialog.getBinding().editLabel.setText("Museums");
        assertEquals("Museums", day1.getDesc());
        assertEquals("Museums", row.tvLabel.getText().toString());
        assertEquals("8", dialog.getBinding().lengthText.getText().toString());
    }

    @Test
    public void aStopShowsTheDistanceToTheNextAsADistanceAlsoInItsTransportChoice() {
        show(plan("p1", "Day 1", SIGHTSEEING, stop("s1", "West Lake", 30.25), stop("s2", "Lingyin", 30.24)));
        // the 1111 m to the next stop (the km pattern is a hidden value)
        String distance = CoordUtil.formatDistance(1111);
        assertEquals(distance, firstStop(day(0)).tvDistance.getText().toString());

        // the transport choice as the stop's transport row opens it (without the row's dismiss callback, which saves)
        SelectTransportDialog dialog = SelectTransportDialog.newInstance("1", 1111);
        // The dialog is attached on its own with the same 1111 m, so its distance text can be
        // compared with the row's.
        dialog.attachTo(host.get());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Position 0 is the first transport option; its holder shows the distance with the same
        // formatting as the stop row.
        RecyclerView.ViewHolder walk = dialog.getBinding().transportList.findViewHolderForAdapterPosition(0);
        assertEquals(distance, ((TransportTypeAdapter.Holder) walk).getBinding().distance.getText().toString());
    }

    @Test
    public void scrollingToADayChecksItsTab() {
        // Twenty days without stops give enough rows for position 6 to become the first visible
        // one after scrolling.
        TripDayBean.PlanAddressData[] days = new TripDayBean.PlanAddressData[20];
        for (int i = 0; i < days.length; i++) {
            days[i] = plan("p" + i, "Day " + (i + 1), "2");
        }
        show(days);

        // The scroll request goes through the bus; the assertions expect row 6 at the top and 6 as
        // the last tab index posted back.
        EventBus.getDefault().post(new ScrollEvent(6));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        LinearLayoutManager layout = (LinearLayoutManager) fragment.getBinding().rvAllDay.getLayoutManager();
        assertEquals(6, layout.findFirstVisibleItemPosition());
        assertEquals(Integer.valueOf(6), checkedTabs.get(checkedTabs.size() - 1));
    }

    @Test
    public void addingAStopNeedsAccessThenSearchesAnAddressAndSendsIt() {
        // A sightseeing day with no stops, so the only thing tapped is its add-address row.
        show(plan("p1", "Day 1", SIGHTSEEING));
        AppCompatActivity activity = host.get();

        day(0).layoutAddAddress.performClick();
        // Without membership the tap starts PayActivity through the application, and the null
        // check below confirms that nothing went through the activity.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a member (the test alone sets the VIP flag the access check reads)
        UserManager.INSTANCE.getUserLiveData().setValue(GsonUtil.INSTANCE.fromJson(
                "{\"is_vip\":\"" + StringDecoder.decode("", "") + "\"}", MyUserInfoBean.class));
        // The same tap by a member now goes through the activity for a result, to
        // AddressSearchActivity, with the day's city as an extra.
        day(0).layoutAddAddress.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent search = started.intent;
        assertEquals(AddressSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Hangzhou", search.getStringExtra(StringDecoder.decode("", "")));

        FragmentManager fm = activity.getSupportFragmentManager();
        ArrayList<Fragment> shown = new ArrayList<>();
        // Attaches are recorded only from here on, so shown.get(0) is the first fragment added
        // after the result arrives; false leaves child managers out.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager m, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
        AddressBean picked = new AddressBean("Hangzhou", "Xixi Wetland", 30.27, 120.06, "Wuchang Rd", "park", "u1", null, null);
        // Dispatching with the request code of the started intent routes the result to the
        // launcher the fragment registered, carrying the picked address as JSON.
        activity.getActivityResultRegistry().dispatchResult(started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(picked)));
        // the stop goes to the backend behind a loading dialog (where the call stops: HeaderInterceptor's hidden names)
        fm.executePendingTransactions();
        assertTrue(shown.get(0) instanceof LoadingDialog);
    }

    @Test
    public void theEditIconOfAStopOpensTheReorderingWithAllDays() {
        // Two days, so the edit screen has to receive every day and not only the one whose stop
        // was tapped.
        show(plan("p1", "Day 1", SIGHTSEEING, stop("s1", "West Lake", 30.25)), plan("p2", "Day 2", "2"));

        firstStop(day(0)).ivEdit.performClick();

        Intent edit = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(TripEditActivity.class.getName(), edit.getComponent().getClassName());
        // The extra holds all plans as one JSON array; parsing it back shows both days and the
        // first stop's id carried over.
        TripDayBean.PlanAddressData[] sent = GsonUtil.INSTANCE.fromJson(
                edit.getStringExtra(StringDecoder.decode("", "")), TripDayBean.PlanAddressData[].class);
        assertEquals(2, sent.length);
        assertEquals("s1", sent[0].getLocations().get(0).getId());
    }
}
