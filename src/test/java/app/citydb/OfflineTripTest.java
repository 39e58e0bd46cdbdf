/*
 * Robolectric tests of two trip-planning screens. The stop-edit dialog must hand the typed label
 * to its listener and close itself. The days screen's plus and minus buttons must disable at the
 * bounds 1 and 5, and the count label must follow.
 */
package app.citydb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.ui.activity.DayTimeSelectActivity;
import com.belratec.travelerroute.ui.dialog.TripEditLocationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plan a trip offline. Room can't open TripDatabase (its name is hidden); the days screen's limits and the
 * stop-edit dialog run as their screens show them.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTripTest {

    @Test
    public void editDialogHandsTheTypedLabelToItsListener() {
        // setup() drives the host activity through create, start and resume, so the dialog can
        // attach to it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each listener method records one string, so the single assertion checks both which
        // callbacks came and their order.
        List<String> calls = new ArrayList<>();
        TripEditLocationDialog dialog = TripEditLocationDialog.Companion.newInstance(null, null, null, null)
                .setListener(new TripEditLocationDialog.EditListener() {
                    public void onSave(String name) { calls.add("save " + name); }
                    public void onDelete() { calls.add("delete"); }
                    public void onDiscard() { calls.add("discard"); }
                    public void onImageSelected(String imageUrl) { calls.add("image"); }
                });
        dialog.attachTo(host);
        // Idling the main looper lets the attach finish before the binding is used.
        ShadowLooper.idleMainLooper();

        dialog.getBinding().labelEditor.setText("Old town");
        dialog.getBinding().saveText.performClick();
        // Idles again so the dismissal completes before isAdded is checked.
        ShadowLooper.idleMainLooper();

        // Exactly one call is expected: save with the typed text, and no delete, discard or image
        // call.
        assertEquals(Arrays.asList("save Old town"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void daysScreenKeepsTheCountFromOneToFive() {
        // initData stops at DayTimeSelectActivity.java:205 (a hidden colour)
        DayTimeSelectActivity screen = Screens.pastItsStop(DayTimeSelectActivity.class);

        // At 1 only minus is disabled. At 5 only plus is disabled, and the label reads 5.
        screen.updateDayButtons(1);
        assertFalse(screen.getBinding().ivDaySub.isEnabled());
        assertTrue(screen.getBinding().ivDayAdd.isEnabled());
        screen.updateDayButtons(5);
        assertTrue(screen.getBinding().ivDaySub.isEnabled());
        assertFalse(screen.getBinding().ivDayAdd.isEnabled());
        assertEquals("5", screen.getBinding().tvDayNum.getText().toString());
    }
}
