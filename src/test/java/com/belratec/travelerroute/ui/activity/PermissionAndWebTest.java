/*
 * Tests PermissionActivity and WebActivity under Robolectric. Each permission test builds the
 * screen from an intent that carries a one-element permission array. It then idles the main looper
 * so the screen's check or request runs, and reads whether the screen finished or what it started.
 * The web tests create WebActivity without running its lifecycle. They call its result handler and
 * its JS bridge object directly, then look at what reached the file-path callback, the clipboard
 * and the queue of started activities.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.text.StringDecoder;

/** Permissions through the explanation screen, and the web page (file chooser, JS bridge). */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndWebTest {

    /**
     * Builds the intent PermissionActivity reads: a String array with exactly one permission,
     * under the extra key that StringDecoder returns. The application context is the source, so no
     * activity has to exist first.
     */
    private static Intent askFor(String permission) {
        return new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra(StringDecoder.decrypt("", ""), new String[]{permission});
    }

    @Test
    public void grantedPermissionClosesTheExplanation() {
        // Granting through the application shadow before the screen is built means the permission
        // is already held when the screen checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, askFor(Manifest.permission.CAMERA)).setup().get();
        // Idling runs the work the screen posted during setup, so the finishing state below is
        // final.
        ShadowLooper.idleMainLooper();

        // The card is still visible while the activity finishes, so closing on a granted
        // permission does not hide it first.
        assertEquals(View.VISIBLE, screen.getBinding().card.getVisibility());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deniedPermissionSendsTheUserToTheSettings() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, askFor(Manifest.permission.CAMERA)).setup().get();
        ShadowLooper.idleMainLooper();
        // The shadow records the requestPermissions call. Its requestCode is passed back below, so
        // the screen's result handler sees an answer to its own request.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        assertFalse(screen.isFinishing());

        // Calling the result handler by hand stands in for the system dialog's answer. A denial
        // starts the app-details settings screen and closes this one.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());
    }

    // WebActivity stops on a hidden colour while it sets up its page: the file chooser's and the bridge's
    // own steps are driven on the screen as the system and the page call them.
    @Test
    public void fileChooserHandsThePickedFileOrNothingToThePage() {
        // Only built, not set up, so onCreate has not run. The test installs filePathCallback
        // itself instead of going through the page's chooser.
        WebActivity web = Robolectric.buildActivity(WebActivity.class).get();
        Uri picked = Uri.parse("content://media/external/images/1");
        // A one-slot array lets the lambda store the delivered Uri array, because a lambda can
        // only capture effectively final locals.
        Uri[][] got = new Uri[1][];
        web.filePathCallback = uris -> got[0] = uris;
        web.onActivityResult(WebActivity.REQUEST_FILE_CHOOSER, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, got[0]);
        // The callback is cleared once it has been answered, so a later result cannot reach a
        // stale chooser.
        assertNull(web.filePathCallback);

        // Pre-filled with an empty array, so a null afterwards proves the cancel path called the
        // callback with null rather than skipping it.
        got[0] = new Uri[0];
        web.filePathCallback = uris -> got[0] = uris;
        web.onActivityResult(WebActivity.REQUEST_FILE_CHOOSER, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
    }

    @Test
    public void jsBridgeCopiesNonEmptyText() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).get();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // JsBridge is an inner class, so it needs the activity instance as its outer object.
        WebActivity.JsBridge bridge = web.new JsBridge();
        // An empty string leaves the clipboard untouched. Only the non-empty text below becomes
        // the primary clip.
        bridge.copy("");
        assertFalse(clipboard.hasPrimaryClip());
        bridge.copy("route code 42");
        assertEquals("route code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void jsBridgeOpensFaqPagesOnlyOnThePageHost() {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StringDecoder.decode("", ""), "https://help.example.com/faq"); // as openUrl puts it
        WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).get();
        WebActivity.JsBridge bridge = web.new JsBridge();
        // A FAQ link on another host starts nothing.
        bridge.click_faq("https://elsewhere.example.net/collect?");
        assertNull(shadowOf(web).getNextStartedActivity());
        // A link on the same host opens another WebActivity.
        bridge.click_faq("https://help.example.com/faq/2?");
        assertEquals(WebActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
