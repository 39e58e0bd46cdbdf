/*
 * Checks TripOverviewFragment and the screens and dialogs it opens: the trip map, TpRenameDialog
 * and DateSelectDialog. overview(trip) hosts a fresh fragment, parses a JSON trip into the
 * activity-scoped PageViewModel and idles the looper so the list binds. The base TRIP has two
 * days, and its last place has no coordinates, which the map test uses to show that only placed
 * stops reach the banner. The dialog tests attach to a bare AppCompatActivity and read their
 * results from the dialogs' listener callbacks.
 */
package com.belratec.travelerroute.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.ui.activity.TripHome2Activity;
import com.belratec.travelerroute.ui.activity.TripMapActivity;
import com.belratec.travelerroute.ui.dialog.DateSelectDialog;
import com.belratec.travelerroute.ui.dialog.TpRenameDialog;
import com.belratec.travelerroute.ui.view.DatePickerView;
import com.belratec.travelerroute.util.GsonUtil;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;

/** The trip overview and its map, rename/delete, change the dates. */
@RunWith(RobolectricTestRunner.class)
public class TripOverviewTest {
    /**
     * Day 2's second place has no latitude or longitude, so it counts as a stop without a
     * position.
     */
    private static final String TRIP = "{\"id\":\"t1\",\"title\":\"Hangzhou\",\"day\":2,\"planAddressData\":["
            + "{\"id\":\"p1\",\"trip_id\":\"t1\",\"title\":\"Day 1\",\"type\":\"1\",\"locations\":["
            + "{\"title\":\"West Lake\",\"latitude\":\"30.24\",\"longitude\":\"120.14\"},"
            + "{\"title\":\"Lingyin\",\"latitude\":\"30.24\",\"longitude\":\"120.10\"}]},"
            + "{\"id\":\"p2\",\"trip_id\":\"t1\",\"title\":\"Day 2\",\"type\":\"1\",\"locations\":["
            + "{\"title\":\"Xixi\",\"latitude\":\"30.27\",\"longitude\":\"120.06\"},"
            + "{\"title\":\"No place\"}]}]}";

    private static TripOverviewFragment overview() {
        return overview(TRIP);
    }

    /**
     * Each call builds a new host and fragment, so tests never share state through the view model.
     */
    private static TripOverviewFragment overview(String trip) {
        TripOverviewFragment fragment = Screens.host(new TripOverviewFragment());
        new ViewModelProvider(fragment.requireActivity()).get(TripHome2Activity.PageViewModel.class)
                .getTrip().setValue(GsonUtil.INSTANCE.fromJson(trip, TripDayBean.class));
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void overviewListsTheDayPlansAndOpensTheMap() {
        TripOverviewFragment fragment = overview();
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("Day 2", fragment.adapter.getItem(1).getTitle());

        // The preview tap starts TripMapActivity from the fragment's activity, not from the
        // application.
        fragment.getBinding().layoutMapPreview.performClick();
        Intent map = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(TripMapActivity.class.getName(), map.getComponent().getClassName());
    }

    @Test
    public void everyDayGetsItsRouteOnFirstView() {
        SPUtils.getInstance().clear(); // no day's route is cached yet
        String sightseeing = "\"type\":\"" + StringDecoder.decrypt("", "") + "\"";
        // and a day of another kind, with two places, that is not drawn as a route
        String otherDay = ",{\"id\":\"p3\",\"trip_id\":\"t1\",\"title\":\"Day 3\",\"type\":\"1\",\"locations\":["
                + "{\"title\":\"Hotel\",\"latitude\":\"30.25\",\"longitude\":\"120.15\"},"
                + "{\"title\":\"Station\",\"latitude\":\"30.29\",\"longitude\":\"120.21\"}]}]}";
        // Every day of type "1" becomes sightseeing, and the place without coordinates gets them,
        // so both original days have two placed stops each.
        String trip = TRIP.replace("\"type\":\"1\"", sightseeing)
                .replace("{\"title\":\"No place\"}", "{\"title\":\"Hefang\",\"latitude\":\"30.24\",\"longitude\":\"120.17\"}");
        // Dropping the last two characters removes the closing ]} of planAddressData and the trip,
        // and otherDay supplies them again after adding a third plan that keeps type "1".
        TripOverviewFragment fragment = overview(trip.substring(0, trip.length() - 2) + otherDay);
        ShadowLooper.idleMainLooper();

        // The map's overlay list is read through reflection; two polylines means the two
        // sightseeing days are routed and the type "1" day is not.
        List<?> overlays = ReflectionHelpers.getField(fragment.getBinding().mapView.getMap(), "overlays");
        assertEquals(2, overlays.stream().filter(o -> o instanceof Polyline).count());
        assertEquals(2, overlays.stream().filter(o -> o instanceof Marker).count()); // one label at each route's end
    }

    @Test
    public void mapShowsEveryDayThenTheChosenOne() {
        TripOverviewFragment fragment = overview();
        fragment.getBinding().layoutMapPreview.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();

        // Building the map screen from the intent the overview started shows that its extras carry
        // everything the screen needs.
        TripMapActivity map = Robolectric.buildActivity(TripMapActivity.class, intent).setup().get();
        assertEquals(2, map.getBinding().radioGroup.getChildCount());
        assertEquals("Day 2", ((TextView) map.getBinding().radioGroup.getChildAt(1)).getText().toString());
        // the stops with coordinates of both days
        assertEquals(3, map.getBinding().banner.getRealCount());

        // Choosing the second tab narrows the banner to Day 2's placed stops: only Xixi, because
        // No place has no coordinates.
        map.getBinding().radioGroup.selectTab(1);
        assertEquals(1, map.getBinding().banner.getRealCount());
        map.getBinding().ivBack.performClick();
        // The back icon finishes the map activity.
        assertTrue(map.isFinishing());
    }

    @Test
    public void renameDialogHandsOnTheNewNameOrTheDelete() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-element arrays hold the results because the anonymous listener can only capture
        // effectively final locals.
        String[] renamed = {null};
        boolean[] deleted = {false};
        TpRenameDialog dialog = TpRenameDialog.Companion.newInstance("Old name");
        dialog.setListener(new TpRenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                renamed[0] = name;
            }

            @Override
            public void delete() {
                deleted[0] = true;
            }
        }).attachTo(host);
        ShadowLooper.idleMainLooper();
        assertEquals("Old name", dialog.getBinding().labelEditor.getText().toString());

        dialog.getBinding().labelEditor.setText("New name");
        // Save passes the edited name to onRename and leaves delete uncalled; the last assertion
        // accepts any state a dismissed DialogFragment can be in after idling.
        dialog.getBinding().saveText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("New name", renamed[0]);
        assertFalse(deleted[0]);
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void clearingTheNameHidesTheClearIcon() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TpRenameDialog dialog = TpRenameDialog.Companion.newInstance("Old name");
        dialog.attachTo(host);
        ShadowLooper.idleMainLooper();
        // The clear icon empties the editor and hides itself once the text is empty.
        dialog.getBinding().clearIcon.performClick();
        assertEquals("", dialog.getBinding().labelEditor.getText().toString());
        assertEquals(View.GONE, dialog.getBinding().clearIcon.getVisibility());
    }

    @Test
    public void dateDialogHandsOnTheChosenRange() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A start three days ahead keeps the range in the future; selectRange(start, 4) then picks
        // four days from that date.
        long start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3);
        int[] days = {0};
        DatePickerView.Day[] from = {null};
        DateSelectDialog dialog = DateSelectDialog.Companion.newInstance(2, start).setOnSelected((s, e, count) -> {
            from[0] = s;
            days[0] = count;
            return kotlin.Unit.INSTANCE;
        });
        dialog.attachTo(host);
        ShadowLooper.idleMainLooper();
        DateSelectFragment page = (DateSelectFragment) dialog.getChildFragmentManager().getFragments().get(0);
        page.getBinding().datePickerView.selectRange(start, 4);

        // The back icon closes the dialog and hands on the range: the start day and a count of 4.
        dialog.getBinding().backIcon.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, days[0]);
        assertTrue(from[0].isSameDay(DatePickerView.Companion.fromMillis(start)));
    }

    @Test
    public void dateDialogByDayCountGivesNoDates() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] days = {0};
        // from starts non-null so that assertNull proves the callback ran and passed a null start.
        DatePickerView.Day[] from = {new DatePickerView.Day()};
        DateSelectDialog dialog = DateSelectDialog.Companion.newInstance(2, 0).setOnSelected((s, e, count) -> {
            from[0] = s;
            days[0] = count;
            return kotlin.Unit.INSTANCE;
        });
        dialog.attachTo(host);
        ShadowLooper.idleMainLooper();
        DateSelectFragment page = (DateSelectFragment) dialog.getChildFragmentManager().getFragments().get(0);
        // The second tab picks a day count instead of dates; wheel index 2 yields 3 days, with no
        // start date passed.
        page.getBinding().radioGroup.selectTab(1);
        page.getBinding().wheelView.setSelection(2);

        dialog.getBinding().backIcon.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, days[0]);
        assertNull(from[0]);
    }
}
