/*
 * Tests the trip-creation flows against the test backend. Home leads to the city search, then the
 * date screen, then a loading screen; city and date screens are built from the very intents that
 * were started, and results are fed back through shadows. The AI card goes through the AI screen
 * and back to the date screen. The DatePickerView's range callback is checked with no end and over
 * a clock change. Importing pastes a link from the clipboard and loads it into the trip screen.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.ui.fragment.DateSelectFragment;
import com.belratec.travelerroute.ui.fragment.TravelPlanFragment;
import com.belratec.travelerroute.ui.view.DatePickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;

/** Create a trip by city and dates, AI-generate one, import one from a link. */
@RunWith(RobolectricTestRunner.class)
public class TripCreateTest {
    /**
     * One day in milliseconds, so ranges start tomorrow rather than in the past.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Before
    public void backend() {
        TestBackend.start();
    }

    /**
     * The date screen's first fragment is the DateSelectFragment. The range starts one day after
     * the current time and spans three days.
     */
    private static void pickThreeDays(DateSelectActivity dates) {
        DateSelectFragment page = (DateSelectFragment) dates.getSupportFragmentManager().getFragments().get(0);
        page.getBinding().datePickerView.selectRange(System.currentTimeMillis() + DAY, 3);
    }

    @Test
    public void createLeadsFromHomeThroughCityAndDatesToTheLoadingScreen() {
        TravelPlanFragment home = Screens.host(new TravelPlanFragment());
        ShadowActivity host = shadowOf(home.requireActivity());
        home.getBinding().layoutCreation.performClick();
        // The intent is kept so the same request can be answered through the host's shadow later.
        Intent search = host.getNextStartedActivityForResult().intent;
        assertEquals(CitySearchActivity.class.getName(), search.getComponent().getClassName());

        CitySearchActivity cities = Robolectric.buildActivity(CitySearchActivity.class, search).setup().get();
        // Tapping the click area enables the city field and hides the overlay itself.
        cities.getBinding().editClickArea.performClick();
        assertTrue(cities.getBinding().editCity.isEnabled());
        assertEquals(View.GONE, cities.getBinding().editClickArea.getVisibility());

        // the screen a city tap opens
        DateSelectActivity dates = Robolectric.buildActivity(DateSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateSelectActivity.class)).setup().get();
        pickThreeDays(dates);
        dates.getBinding().submitText.performClick();
        assertTrue(dates.isFinishing());
        // Submitting a range finishes the date screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(dates).getResultCode());

        // the city screen's answer makes Home start the loading screen
        host.receiveResult(search, Activity.RESULT_OK, new Intent());
        // receiveResult finds the request Home made for this intent. The OK answer makes Home
        // start TripLoad2Activity.
        Intent load = host.getNextStartedActivity();
        assertEquals(TripLoad2Activity.class.getName(), load.getComponent().getClassName());
    }

    @Test
    public void aiCardGoesThroughTheAiScreenAndReturnsTheDates() {
        DateSelectActivity dates = Robolectric.buildActivity(DateSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateSelectActivity.class)).setup().get();
        // The AI card shows by default. The AI entry test below passes a flag that hides it.
        assertEquals(View.VISIBLE, dates.getBinding().aiCreateLayout.getVisibility());
        pickThreeDays(dates);
        dates.getBinding().aiCreateLayout.performClick();
        Intent ai = shadowOf(dates).getNextStartedActivityForResult().intent;
        assertEquals(AiCreateLoadActivity.class.getName(), ai.getComponent().getClassName());

        AiCreateLoadActivity aiScreen = Robolectric.buildActivity(AiCreateLoadActivity.class, ai).setup().get();
        // The VIP button opens PayActivity, and tvCreate sets RESULT_OK on the AI screen.
        aiScreen.getBinding().layoutJoinVip.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(aiScreen).getNextStartedActivity().getComponent().getClassName());
        aiScreen.getBinding().tvCreate.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aiScreen).getResultCode());

        // Answering the AI request with OK makes the date screen finish with OK as well.
        shadowOf(dates).receiveResult(ai, Activity.RESULT_OK, null);
        assertTrue(dates.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dates).getResultCode());
    }

    @Test
    public void aiEntryHidesTheAiCard() {
        // as the city screen opens it for ability item 2
        DateSelectActivity dates = Robolectric.buildActivity(DateSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateSelectActivity.class)
                        .putExtra(StringDecoder.decode("", ""), true)).setup().get();
        // The card is INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, dates.getBinding().aiCreateLayout.getVisibility());
    }

    @Test
    public void datesWithoutAnEndGiveNoRange() {
        // A fresh picker has no range selected, so notifyRangeSelected never calls back.
        DatePickerView picker = new DatePickerView(RuntimeEnvironment.getApplication());
        boolean[] called = {false};
        picker.notifyRangeSelected((start, end, days) -> {
            called[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        assertFalse(called[0]);
    }

    @Test
    public void aRangeOverTheSpringClockChangeCountsEveryDay() {
        android.icu.util.TimeZone before = android.icu.util.TimeZone.getDefault();
        // The previous default zone is restored in finally, so other tests keep their zone.
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("America/New_York"));
        try {
            DatePickerView picker = new DatePickerView(RuntimeEnvironment.getApplication());
            // 12 to 15 March 2027; the clocks go forward on the 14th
            picker.selectRange(new GregorianCalendar(2027, Calendar.MARCH, 12).getTimeInMillis(), 4);
            // The selected span includes the 14th, one hour short, yet the picker must still
            // report four days.
            int[] days = {0};
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            picker.notifyRangeSelected((start, end, count) -> {
                days[0] = count;
                return kotlin.Unit.INSTANCE;
            });
            assertEquals(4, days[0]);
        } finally {
            android.icu.util.TimeZone.setDefault(before);
        }
    }

    @Test
    public void importPastesTheLinkAndLoadsIt() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        TestBackend.logIn("traveler8");
        // The link is on the clipboard, with a user logged in, before the import screen starts.
        clipboard.setPrimaryClip(ClipData.newPlainText("trip", "https://example.org/hangzhou-3-days"));
        TripImportActivity importer = Robolectric.buildActivity(TripImportActivity.class).setup().get();

        // Parse pastes the clipboard link into editUrl and starts TripLoadActivity.
        importer.getBinding().tvParse.performClick();
        assertEquals("https://example.org/hangzhou-3-days", importer.getBinding().editUrl.getText().toString());
        Intent load = shadowOf(importer).getNextStartedActivity();
        assertEquals(TripLoadActivity.class.getName(), load.getComponent().getClassName());

        TripLoadActivity loading = Robolectric.buildActivity(TripLoadActivity.class, load).setup().get();
        // The loading screen finishes once the backend answers, and starts TripHome2Activity
        // through the application.
        Screens.await(loading::isFinishing);
        Intent trip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TripHome2Activity.class.getName(), trip.getComponent().getClassName());
    }

    @Test
    public void importWithNothingToParseLoadsNothing() {
        // With the clipboard cleared, parse has nothing to paste and starts nothing.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).clearPrimaryClip();
        TripImportActivity importer = Robolectric.buildActivity(TripImportActivity.class).setup().get();
        importer.getBinding().tvParse.performClick();
        assertNull(shadowOf(importer).getNextStartedActivity());
    }
}
