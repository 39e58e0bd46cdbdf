// Stand-in for the Baidu Map SDK's initializer (not served): the map is a renderer that is not rebuilt here, so
// there is nothing to load; it records the privacy agreement and whether it was initialised.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        initialized = agreed;
    }
}
