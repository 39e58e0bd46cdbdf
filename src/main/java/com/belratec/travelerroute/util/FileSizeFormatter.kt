/*
 * Turns a byte count into a short string by dividing it by the largest 1024-based unit it reaches
 * and formatting the quotient with a pattern from StringDecoder.
 */
package com.belratec.travelerroute.util

import app.text.StringDecoder
import java.util.Locale

object FileSizeFormatter {
    fun formatSize(bytes: Long): String {
        val kb = 1024f
        val mb = kb * 1024f
        val gb = mb * 1024f

        // The checks run from the largest unit down, so 1536 bytes fails the gb and mb tests and
        // is formatted as 1536 / 1024 = 1.5; anything under 1024, negatives included, is returned
        // as the raw number.
        return when {
            bytes >= gb -> String.format(Locale.CHINESE,StringDecoder.decrypt("", ""), bytes / gb)
            bytes >= mb -> String.format(Locale.CHINESE,StringDecoder.decrypt("", ""), bytes / mb)
            bytes >= kb -> String.format(Locale.CHINESE,StringDecoder.decrypt("", ""), bytes / kb)
            else -> "$bytes"
        }
    }
}
