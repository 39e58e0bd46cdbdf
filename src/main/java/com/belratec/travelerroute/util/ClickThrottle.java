/*
 * Reports a repeated click by keeping the last two click times and checking whether the older one
 * falls within the window. Each call records the current click, so the check itself counts as a
 * click.
 */
package com.belratec.travelerroute.util;

import android.os.SystemClock;

public final class ClickThrottle {
    private static final int DEFAULT_WINDOW_MS = 1500;
    public static final long[] clickTimestamps = new long[2];

    public static boolean isFastClick() {
        return isClickWithin(DEFAULT_WINDOW_MS);
    }

    public static boolean isClickWithin(int windowMs) {
        // Shifts out the oldest time. For example, clicks at 1000 and 2000 ms give 1000 >= 2000 -
        // 1500 = 500, so the second click counts as fast.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        return clickTimestamps[0] >= SystemClock.uptimeMillis() - windowMs;
    }
}
