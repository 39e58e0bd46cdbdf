/*
 * setUp serialises a stop to JSON as the intent extra, opens the edit screen with it, and then
 * records every fragment attached to the screen's FragmentManager in order. The tests read that
 * record to see which dialogs a click opens: a loading dialog when saving or deleting. One test
 * checks that the shown fields and the date picker match the stop. Another checks that two fast
 * taps on a photo's remove button drop only that photo.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.ui.adapter.MediaAdapter;
import com.belratec.travelerroute.ui.dialog.DatePickerDialog;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;
import com.belratec.travelerroute.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.text.StringDecoder;

/** A stop's notes, date and photos, or its deletion, opened as the day view's stop name opens it. */
@RunWith(RobolectricTestRunner.class)
public class LocalInfoEditActivityTest {
    /**
     * The visit time in milliseconds, stored on the stop as a string; the picker check compares it
     * in whole seconds.
     */
    private static final long VISIT = 1767225600000L;
    private LocalInfoEditActivity screen;
    /**
     * Filled by the callback registered after setup(), so only fragments attached after the screen
     * is built appear here, in attach order.
     */
    private final ArrayList<Fragment> shown = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        TripDayBean.Location stop = new TripDayBean.Location();
        stop.setId("s1");
        stop.setTripId("t1");
        stop.setTitle("West Lake");
        stop.setAddress("Xihu District");
        stop.setDesc("sunrise");
        stop.setTime(String.valueOf(VISIT));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalInfoEditActivity.class)
                .putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(stop));
        screen = Robolectric.buildActivity(LocalInfoEditActivity.class, intent).setup().get();
        // false keeps the callback non-recursive: fragments nested inside other fragments are not
        // recorded.
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager m, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
    }

    @Test
    public void stopShowsItsNotesAndDateAndIsSaved() {
        assertEquals("West Lake", screen.getBinding().tvLocalName.getText().toString());
        assertEquals("Xihu District", screen.getBinding().tvLocalAddress.getText().toString());
        assertEquals("sunrise", screen.getBinding().editDesc.getText().toString());

        screen.getBinding().layoutSelectDate.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialog.class.getName());
        // Both sides are divided by 1000 so that any millisecond remainder the picker adds or
        // drops does not matter.
        assertEquals(VISIT / 1000, picker.getBinding().picker.getMillisecond() / 1000);
        picker.getBinding().submitText.performClick();

        screen.getBinding().editDesc.setText("sunset");
        screen.getBinding().tvSave.performClick();
        // Makes the loading dialog's show transaction run now, so that its attach is recorded
        // before the check. The date picker was attached earlier, which is why the last entry is
        // the one checked.
        screen.getSupportFragmentManager().executePendingTransactions();
        // with no photos, operateTripItem goes out behind the loading dialog (it stops at HeaderInterceptor)
        assertTrue(shown.get(shown.size() - 1) instanceof LoadingDialog);
    }

    @Test
    public void aPhotoRemovedWithTwoQuickTapsGoesAlone() {
        RecyclerView photos = screen.getBinding().rvLocalPhoto;
        MediaAdapter adapter = (MediaAdapter) photos.getAdapter();
        adapter.addMediaItems(new ArrayList<>(Arrays.asList(
                new MediaAdapter.MediaItem2("https://img/1.jpg"), new MediaAdapter.MediaItem2("https://img/2.jpg"))));
        // Lets the RecyclerView lay out and bind both items; findViewHolderForAdapterPosition
        // returns a holder only after layout.
        ShadowLooper.idleMainLooper();

        View remove = ((MediaAdapter.MediaHolder) photos.findViewHolderForAdapterPosition(0)).getBinding().ivRemove;
        remove.performClick();
        // The second tap lands on the same holder before relayout, so its position is stale. The
        // assertions require that only the first photo is gone and the second one stays.
        remove.performClick(); // before the list is laid out again
        assertEquals(1, adapter.getMediaItems().size());
        assertEquals("https://img/2.jpg", adapter.getMediaItems().get(0).url);
    }

    @Test
    public void deletingTheStopAsksTheBackend() {
        screen.getBinding().tvDelete.performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        // The first fragment attached after setup is the loading dialog, so delete goes straight
        // to the request with no other dialog before it.
        assertTrue(shown.get(0) instanceof LoadingDialog);
    }
}
