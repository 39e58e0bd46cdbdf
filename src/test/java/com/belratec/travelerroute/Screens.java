package com.belratec.travelerroute;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Hosts a screen's fragment in an activity, as its screen does, and waits for answers posted to the main thread. */
public final class Screens {
    private Screens() {
    }

    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Builds a screen whose set-up stops on a hidden value (the caller says where); its own methods run past it. */
    public static <A extends Activity> A pastItsStop(Class<A> screen) {
        ActivityController<A> controller = Robolectric.buildActivity(screen);
        try {
            controller.setup();
        } catch (RuntimeException hiddenValue) {
            // the stop
        }
        return controller.get();
    }

    /**
     * Idles the main looper until done holds (a backend answer or other work that a background thread posts to it),
     * at most 10 s; tells whether it held.
     */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return held;
    }
}
