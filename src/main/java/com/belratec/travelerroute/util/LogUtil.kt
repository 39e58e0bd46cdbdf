/*
 * Writes a long message to the debug log in chunks of at most 2000 characters, between an opening
 * and a closing log line whose tag and text come from StringDecoder.
 */
package com.belratec.travelerroute.util

import android.util.Log
import com.google.gson.Gson
import kotlin.math.ceil
import app.text.StringDecoder

internal class LogUtil {

    companion object {

        private const val IS_DEBUG = false
        private const val IS_VERBOSE = IS_DEBUG
        private const val MAX_CHUNK_LENGTH = 2000
        private val gson = Gson()

        fun logObject(obj: Any?) {
        }

        fun logString(str: String) {
        }

        fun logMap(map: HashMap<Any, Any>) {
        }

        fun createMap() = hashMapOf<String, Any>()

        fun logLongMessage(message: String) {
            Log.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))

            val size = message.length
            val list = mutableListOf<String>()
            // A message of exactly 2000 characters is logged as a single entry.
            if (size > MAX_CHUNK_LENGTH) {
                // Ceiling division gives the chunk count: 4500 characters make 3 chunks, 0-2000,
                // 2000-4000 and 4000-4500, with minOf clipping the last one to the message length.
                val parts = ceil(size / MAX_CHUNK_LENGTH.toDouble()).toInt()
                for (index in 0 until parts) {

                    val from = index * MAX_CHUNK_LENGTH
                    val to = minOf((index + 1) * MAX_CHUNK_LENGTH, size)
                    list.add(message.substring(from, to))
                }
            } else list.add(message)

            list.forEach { Log.d(StringDecoder.decrypt("", ""), "$it\n") }

            Log.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
        }
    }
}
