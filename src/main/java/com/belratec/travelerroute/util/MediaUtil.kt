/*
 * Reads facts about a local media file: its duration, its video size, and whether any track
 * matches a decoded string. Each method opens its own MediaMetadataRetriever or MediaExtractor and
 * releases it in finally, even on an early return. Failure is reported as 0, null or false instead
 * of an exception.
 */
package com.belratec.travelerroute.util

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import app.text.StringDecoder

object MediaUtil {

    /**
     * Width and height in pixels and duration in milliseconds, parsed from the retriever's text
     * metadata.
     */
    data class VideoMeta(val width: Int, val height: Int, val duration: Long)

    fun getDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val time: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration is in milliseconds. A missing value fails the !! and the method returns 0,
            // the same as an unreadable file.
            time!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            retriever.release()
        }
    }

    fun getVideoMeta(path: String): VideoMeta? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)

            val width: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val duration: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // Null comes back if any of the three values is missing or not a number, so a file
            // with a duration but no video size gives null.
            VideoMeta(width!!.toInt(), height!!.toInt(), duration!!.toLong())

        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }


    fun hasAudioTrack(filePath: String): Boolean {
        val extractor : MediaExtractor = MediaExtractor()
        try {
            extractor.setDataSource(filePath)
            val numTracks = extractor.trackCount
            for (i in 0 until numTracks) {
                val format: MediaFormat = extractor.getTrackFormat(i)
                // Each track's format is read under a decoded key and checked for a second decoded
                // string. The first match returns true, after finally releases the extractor.
                val mime: String = format.getString(StringDecoder.decrypt("", ""))!!
                if (mime.contains(StringDecoder.decrypt("", ""))) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            extractor.release()
        }
        // Reached when no track matches, when the file has no tracks, or when setting the source
        // or reading a format failed.
        return false
    }

}
