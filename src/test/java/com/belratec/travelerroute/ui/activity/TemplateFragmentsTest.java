/*
 * Hosts FirstFragment and SecondFragment through Screens.host, and checks that each has its text
 * view and a button whose click reaches a listener.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two template fragments open in a host and their buttons take a click. */
@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentsTest {

    @Test
    public void bothFragmentsOpen() {
        View first = Screens.host(new FirstFragment()).requireView();
        // performClick returns true only when an OnClickListener ran, so this checks that the
        // button is wired.
        assertTrue(first.findViewById(R.id.button_first).performClick());
        assertNotNull(first.findViewById(R.id.textview_first));

        View second = Screens.host(new SecondFragment()).requireView();
        assertTrue(second.findViewById(R.id.button_second).performClick());
        assertNotNull(second.findViewById(R.id.textview_second));
    }
}
