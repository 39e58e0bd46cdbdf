/*
 * Builds Glide requests that decode one video frame, or an image, from a URL at a fixed size.
 * loadDrawable and loadBitmap apply the same frame-position, frame-selection and size options, and
 * preload passes loadDrawable's request straight into the view. All three default to a 50dp
 * square.
 */
package com.belratec.travelerroute.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions

object ImageLoader {

    /**
     * The timeoutSecond value is a frame position in seconds, converted to microseconds below: 3
     * becomes 3,000,000.
     */
    @JvmStatic
    @JvmOverloads
    fun loadDrawable(imageView: ImageView, url: String, timeoutSecond: Long, width: Int = SizeUtils.dp2px(50f), height: Int = width, withThumbnail: Boolean = true, firstFrameOnly: Boolean = false): RequestBuilder<Drawable> {

        // The thumbnail request loads the same URL without the frame or size options; when
        // disabled it stays null and the main request gets no thumbnail.
        val thumbnail = if(withThumbnail) Glide.with(imageView).load(url) else null

        // frame position in microseconds; exact frame or the closest sync frame
        val options = RequestOptions()
            .frame(timeoutSecond * 1000 * 1000)
            .set(VideoDecoder.FRAME_OPTION, if(firstFrameOnly) MediaMetadataRetriever.OPTION_CLOSEST else MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            .override(width, height)

        return Glide.with(imageView).load(url).thumbnail(thumbnail).apply(options)
    }

    @JvmStatic
    @JvmOverloads
    fun loadBitmap(imageView: ImageView, url: String, timeoutSecond: Long, width: Int = SizeUtils.dp2px(50f), height: Int = width, firstFrameOnly: Boolean = false): RequestBuilder<Bitmap> {

        // frame position in microseconds; exact frame or the closest sync frame
        val options = RequestOptions()
            .frame(timeoutSecond * 1000 * 1000)
            .set(VideoDecoder.FRAME_OPTION, if(firstFrameOnly) MediaMetadataRetriever.OPTION_CLOSEST else MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            .override(width, height)

        // Unlike loadDrawable, no thumbnail is attached and the result decodes to a Bitmap.
        return Glide.with(imageView).asBitmap().load(url).apply(options)
    }

    @JvmStatic
    @JvmOverloads
    fun preload(imageView: ImageView, url: String, timeoutSecond: Long, width: Int = SizeUtils.dp2px(50f), height: Int = width, withThumbnail: Boolean = true, firstFrameOnly: Boolean = false) {
        loadDrawable(imageView, url, timeoutSecond, width, height, withThumbnail, firstFrameOnly).into(imageView)
    }
}
