/*
 * Turns durations into truncated whole-number strings.
 */
package com.belratec.travelerroute.util;

import org.jetbrains.annotations.NotNull;

import app.text.StringDecoder;

public final class TimeFormatter {
    @NotNull
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    // 小于1000时原样返回，否则换算为秒
    @NotNull
    public final String formatSeconds(long millis) {
        // For example, 999 returns "999" and 2500 returns "2".
        if (millis < 1000) {
            return millis + "";
        }
        return (millis / 1000) + "";
    }

    // 不足一分钟返回固定文本，不足一小时返回分钟数，否则返回小时数
    @NotNull
    public final String formatMinutes(long seconds) {
        // For example, 150 gives "2" and 7300 gives "2" (7300 / 60 = 121, then / 60 = 2).
        return seconds < 60 ? StringDecoder.decrypt("", "") : seconds < 3600 ? (seconds / 60) + "" : ((seconds / 60) / 60) + "";
    }
}
