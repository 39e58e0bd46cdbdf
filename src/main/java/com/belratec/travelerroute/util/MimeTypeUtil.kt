/*
 * Classifies a MIME type by its prefix, ignoring case. "image/png" and "IMAGE/jpeg" give IMAGE,
 * and "video/mp4" gives VIDEO. A null type, or any other type such as "audio/mpeg", gives null.
 */
package com.belratec.travelerroute.util

/**
 * 媒体类型判断：按 MIME 类型前缀区分图片与视频，其余返回 null。
 */
object MimeTypeUtil {

    enum class MediaType2 { IMAGE, VIDEO }

    fun getMediaType(mimeType: String?): MediaType2? {
        return when {
            mimeType == null -> null
            mimeType.startsWith("image/", ignoreCase = true) -> MediaType2.IMAGE
            mimeType.startsWith("video/", ignoreCase = true) -> MediaType2.VIDEO
            else -> null
        }
    }
}
