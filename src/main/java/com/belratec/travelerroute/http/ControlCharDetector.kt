package com.belratec.travelerroute.http

import okio.Buffer
import java.io.EOFException

// Samples up to 16 code points from the start of the buffer to guess whether it holds readable text
fun looksLikeText(source: Buffer): Boolean {
    return try {
        val sniff = Buffer()
        source.copyTo(sniff, 0, minOf(source.size, 64))
        repeat(16) {
            if (sniff.exhausted()) return true
            val codePoint = sniff.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
        true
    } catch (ignored: EOFException) {
        false
    }
}
