/*
 * One test follows a landmark card from the launcher call to closing the card. It feeds a GPS fix
 * into the shadow LocationManager and asks MapConLauncher to open "landmark" from a plain
 * activity. It then builds MapConActivity from the intent that call started and checks the image,
 * the coordinates, that no location is pending, and that close finishes the screen.
 */
package com.belratec.travelerroute.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.belratec.travelerroute.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A world landmark card opened through MapConLauncher, with the device's location. */
@RunWith(RobolectricTestRunner.class)
public class WorldLandmarksTest {

    @Test
    public void launcherOpensALandmarkCardThatTakesTheDeviceLocation() {
        MyApp.getInstance().getViewModel().initConfig();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        // The fix is simulated before the card is built, so the card finds it when it reads the
        // location; both coordinates are then compared within 1e-9.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The call returns false here and still starts the card, so the test reads the intent that
        // Robolectric recorded on host.
        assertFalse(MapConLauncher.startMapConRoute(host, "landmark"));
        Intent card = shadowOf(host).getNextStartedActivity();
        assertEquals(MapConActivity.class.getName(), card.getComponent().getClassName());

        MapConActivity activity = Robolectric.buildActivity(MapConActivity.class, card).setup().get();
        // Runs work the card posted to the main thread before the image and the location fields
        // are checked.
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.binding.roundedImage.getDrawable());
        assertEquals(48.8584, activity.latitude, 1e-9);
        assertEquals(2.2945, activity.longitude, 1e-9);
        assertFalse(MapConActivity.isLocationPending(activity));

        activity.binding.payClose.performClick();
        assertTrue(activity.isFinishing());
    }
}
