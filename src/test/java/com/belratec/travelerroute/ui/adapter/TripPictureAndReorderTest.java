/*
 * Tests two trip list adapters: TripSavePicAdapter, which draws the picture rows, and
 * TripEditAdapter, which drags stops into order. Each adapter gets hand-built rows: day rows from
 * PlanAddressData and stop rows from Location. It is laid out in a RecyclerView inside a plain
 * activity, and the bound text is read from each holder's binding.
 */
package com.belratec.travelerroute.ui.adapter;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratec.travelerroute.bean.TripDayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saving the trip as a picture and dragging stops into order: SaveTripPicActivity and TripEditActivity
 * set their status bar from a hidden colour (Color.parseColor throws), so their lists are shown here in a
 * plain activity, with the rows those screens build from the trip's days.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPictureAndReorderTest {

    /**
     * A day row whose title is used for two of its fields. Only the title text is asserted later.
     */
    private static TripDayBean.PlanAddressData day(String title) {
        return new TripDayBean.PlanAddressData("Hangzhou", 1, null, title, null, title, "t1", "1");
    }

    /**
     * A stop with a title and two trip ends. The picture adapter joins the ends into one leg line.
     */
    private static TripDayBean.Location stop(String title, String from, String to) {
        TripDayBean.Location stop = new TripDayBean.Location();
        stop.setTitle(title);
        stop.setOutboundTrip(from);
        stop.setReturnJourney(to);
        return stop;
    }

    /**
     * A set-up activity with a LinearLayoutManager lets the RecyclerView measure and bind. Idling
     * completes layout, so findViewHolderForAdapterPosition returns holders.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * Day rows use TdHolder and leg rows use TlHolder. A position with no laid-out holder ends in
     * a NullPointerException at the second cast.
     */
    private static String text(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder instanceof TripSavePicAdapter.TdHolder) {
            return ((TripSavePicAdapter.TdHolder) holder).getBinding().textView.getText().toString();
        }
        return ((TripSavePicAdapter.TlHolder) holder).getBinding().textView.getText().toString();
    }

    @Test
    public void pictureListsEachDayThenItsLegs() {
        TripSavePicAdapter adapter = new TripSavePicAdapter();
        adapter.submitList(Arrays.asList(
                new TripSavePicAdapter.ItemBean(day("Day 1"), null),
                new TripSavePicAdapter.ItemBean(null, stop(null, "Hangzhou", "Shanghai")),
                new TripSavePicAdapter.ItemBean(null, stop(null, "Shanghai", null))));
        RecyclerView list = show(adapter);

        assertEquals("Day 1", text(list, 0));
        // Position 1 joins the two ends with " - ".
        assertEquals("Hangzhou - Shanghai", text(list, 1));
        // a leg without both ends has no line of text
        assertEquals("", text(list, 2));
    }

    @Test
    public void draggingMovesAStopBetweenTheDays() {
        TripEditAdapter adapter = new TripEditAdapter();
        // Arrays.asList gives a fixed-size view. Copying it into an ArrayList gives a list that
        // can add and remove items.
        adapter.submitList(new ArrayList<>(Arrays.asList(
                new TripEditAdapter.ItemBean(true, day("Day 1"), null),
                new TripEditAdapter.ItemBean(false, null, stop("West Lake", null, null)),
                new TripEditAdapter.ItemBean(true, day("Day 2"), null))));
        RecyclerView list = show(adapter);

        // Moving the stop from position 1 to 2 puts it after the Day 2 header. Idling rebinds the
        // rows, so Day 2 is at 1 and West Lake at 2.
        adapter.dataMove(1, 2);
        ShadowLooper.idleMainLooper();

        TripEditAdapter.Holder moved = (TripEditAdapter.Holder) list.findViewHolderForAdapterPosition(2);
        assertEquals("West Lake", moved.getBinding().tvName.getText().toString());
        TripEditAdapter.Holder day2 = (TripEditAdapter.Holder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Day 2", day2.getBinding().tvDay.getText().toString());
    }
}
