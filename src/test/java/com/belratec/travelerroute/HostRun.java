/*
 * Runs the app on the host JVM under Robolectric: it starts the local backend server, builds the
 * launcher activity, advances the main looper so the launcher's delayed work runs, then opens
 * whichever activity the launcher started, or HomeActivity if it started none. Each stage goes
 * through step, which saves the stage's screen as a PNG and, if the stage throws, prints the first
 * app frame and carries on. The backend starts first so that RetrofitClient's service already
 * points at it when the screens make requests.
 */
package com.belratec.travelerroute;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belratec.travelerroute.ui.activity.HomeActivity;
import com.belratec.travelerroute.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: does the host's part. Starts the backend stand-in, launches the launcher from the
 * app's Application, drives it as a user would and saves a PNG of each screen it reaches under target/screens.
 * Where the app stops, it prints where and why. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRun {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + TestBackend.start().getUrl());
        Activity splash = step("launcher", () -> Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Idling 1500 ms runs work posted with a delay of up to 1.5 s, such as the 1 s hint. The
        // same splash is returned so that its changed state is what gets saved.
        step("privacy hint after 1 s", () -> {
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            return splash;
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the launcher started nothing, for example because it threw, a plain Intent for
        // HomeActivity is used so the home stage is still tried.
        Intent home = next != null ? next : new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        step("home", () -> Robolectric.buildActivity(HomeActivity.class, home).setup().get());
    }

    /**
     * A stage that builds and returns the activity to capture. It may throw, and step catches
     * that.
     */
    interface Screen {
        Activity open() throws Exception;
    }

    private static Activity step(String name, Screen screen) {
        try {
            Activity activity = screen.open();
            save(name, activity.getWindow().getDecorView());
            return activity;
        } catch (Throwable t) {
            // Starts from the top frame, then prefers the first frame in the app's own packages,
            // so that the report names app code rather than framework code.
            StackTraceElement at = t.getStackTrace().length > 0 ? t.getStackTrace()[0] : null;
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("com.belratec") || e.getClassName().startsWith("app.")) {
                    at = e;
                    break;
                }
            }
            // Returns null. If the launcher stage failed, splash is null and the next stage's
            // lambda throws; that is caught and printed here too.
            System.out.println("stopped at '" + name + "': " + t + " at " + at);
            return null;
        }
    }

    private static void save(String name, View view) throws Exception {
        // Measures and lays out the decor view at exactly 1080×1920, so every saved screen has the
        // same size whatever the window reports.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // Each run of non-word characters becomes "-", so "privacy hint after 1 s" is saved as
        // privacy-hint-after-1-s.png.
        File file = new File(dir, name.replaceAll("\\W+", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen '" + name + "' saved: " + file);
    }
}
