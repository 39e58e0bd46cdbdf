/*
 * Builds ExoPlayer instances whose renderers can switch to another decoder when the first one
 * fails; createPlayer defaults to this factory but accepts any RenderersFactory.
 */
package com.belratec.travelerroute.util

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.RenderersFactory

class FallbackRenderersFactory : DefaultRenderersFactory {
    companion object {
        @JvmOverloads
        fun createPlayer(
            context: Context,
            renderersFactory: RenderersFactory = FallbackRenderersFactory(context)
        ): ExoPlayer {
            val player = ExoPlayer.Builder(context, renderersFactory).build()
            return player
        }
    }

    constructor(
        context: Context
    ) : super(context) {
        // Lets playback retry with another decoder when the first one fails
        setEnableDecoderFallback(true)
    }
}
