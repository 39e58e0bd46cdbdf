/*
 * Parses a color string into an ARGB int, falling back to white.
 */
package com.belratec.travelerroute.util;

import android.graphics.Color;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorUtils {
    @NotNull
    public static final ColorUtils INSTANCE = new ColorUtils();

    public final int parseColorOrDefault(@Nullable String colorHex) {
        try {
            return Color.parseColor(colorHex);
        } catch (Exception e) {
            // Any failure from parseColor, including a null or unrecognized string, yields white
            // instead of an exception.
            return Color.WHITE;
        }
    }
}
