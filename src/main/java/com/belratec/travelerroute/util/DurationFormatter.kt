/*
 * Splits a millisecond duration into whole minutes and leftover seconds, e.g. 125999 ms becomes 2
 * and 5, then formats them with a decoded pattern.
 */
package com.belratec.travelerroute.util

import app.text.StringDecoder
import java.util.Locale

object DurationFormatter {
    fun formatDuration(duration:Long):String{
        val totalSeconds = duration/1000
        val minutes = totalSeconds/60
        val seconds = totalSeconds%60
        return String.format(Locale.CHINESE, StringDecoder.decode("", ""),minutes,seconds)
    }
}
