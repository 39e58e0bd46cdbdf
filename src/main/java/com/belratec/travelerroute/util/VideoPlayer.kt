/*
 * Wraps a lazily built ExoPlayer that plays one URI at a time, with optional single-item looping
 * and a callback for video size changes. The player is created on first access with playWhenReady
 * off, so playUri only prepares the media. Playback starts only with resume or replay, and
 * release2 stops and frees the player.
 */
package com.belratec.travelerroute.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize

class VideoPlayer(val context: Context) {
    /**
     * The player listener invokes this with width and height; each playUriWithListener call
     * replaces it.
     */
    var sizeCallback: ((Int, Int) -> Unit)? = null
    val player by lazy {
        //通过使用 DefaultRenderersFactory 构建播放器，配置 Player 支持解码器回退
        val rendererFactory = DefaultRenderersFactory(context)
        //用于设置是否允许使用软件解码器进行解码，当设备的硬件解码器无法解码当前视频时进行兜底
        rendererFactory.setEnableDecoderFallback(true)
        ExoPlayer.Builder(context, rendererFactory).build().apply {
            // Prepared media waits for play() instead of starting on its own.
            playWhenReady = false
            addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    sizeCallback?.invoke(videoSize.width, videoSize.height)
                }
            })
        }
    }

    /**
     * 播放
     */
    fun playUri(uri: Uri, repeat: Boolean = false) {
        playUriWithListener(uri, repeat)
    }


    fun playUriWithListener(uri: Uri, repeat: Boolean = false, callback: ((Int, Int) -> Unit)? = null) {
        // Passing no callback clears any earlier one, so playUri also stops size reports.
        sizeCallback = callback
        player.apply {
            repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }


    fun pause2() {
        player.pause()
    }

    /**
     * 继续播放
     */
    fun resume() {
        player.play()
    }

    /**
     * 重头开始播放
     */
    fun replay() {
        // Seeking to 0 and then playing restarts the item whether it was paused or had ended.
        player.seekTo(0)
        resume()
    }

    /**
     * 释放资源
     */
    fun release2() {
        // After release the lazy property keeps returning this same released instance.
        player.stop()
        player.release()
    }
}
