/*
 * Plays one video, whose URL and title arrive as intent extras, in an ExoPlayer view with a
 * tap-to-show control overlay. The companion start builds the intent; initViews creates the
 * player, shows the controls and loads the URL. From then on the player listener drives the play
 * icons, the progress timer and the view's aspect ratio. The user drives pause, play and seeking
 * through the icons and the seek bar. All of these share the nullable player and binding, so every
 * call made before initPlayer or after onDestroy is skipped.
 */
package com.belratec.travelerroute.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.databinding.ActivityClassroomBinding
import com.belratec.travelerroute.util.BasePlayerListener
import com.belratec.travelerroute.util.DurationFormatter
import com.belratec.travelerroute.util.FallbackRenderersFactory
import com.belratec.travelerroute.util.SeekBarListenerAdapter
import com.belratec.travelerroute.util.TextHelper
import com.belratec.travelerroute.util.TimerUtil
import com.belratec.travelerroute.util.ToastUtils2
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.longOrDefault
import statusbar.StatusBarUtils
import app.text.StringDecoder

class ClassroomActivity : BaseActivity<ActivityClassroomBinding>() {

    /**
     * Null until initPlayer and again after onDestroy releases it; every use goes through ?. so
     * stray clicks or timer ticks after release do nothing.
     */
    private var player: ExoPlayer? = null

    override fun isKeepScreenOn() = true

    override val bindingInflater: (LayoutInflater) -> ActivityClassroomBinding
        get() = ActivityClassroomBinding::inflate

    /**
     * Cancels timers and hides the overlay before releasing the player, so no scheduled tick or
     * hide runs against a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideControls()
        player?.release()
        player = null
        TimerUtil.cancel(StringDecoder.decode("", ""))
    }

    /**
     * Pausing makes ExoPlayer report isPlaying false, which runs the listener branch that stops
     * the progress timer.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    private fun hideControls() {
        TimerUtil.cancel(StringDecoder.decode("", ""))
        binding?.videoControlLayout?.visibility = View.INVISIBLE
        binding?.progressSeekBar?.visibility = View.INVISIBLE
    }

    private fun initPlayer() {
        // playWhenReady is set here, so playback starts on its own once playVideo prepares a media
        // item.
        player = FallbackRenderersFactory.createPlayer(this).apply {
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
            addListener(object : BasePlayerListener() {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Playing swaps in the pause-style icon, hides the centre status icon and
                    // starts a repeating 16 ms tick that redraws progress on the UI thread;
                    // stopping reverses all three.
                    if (isPlaying) {
                        binding?.videoPlayIcon?.setImageResource(R.mipmap.service_icon3)
                        binding?.playStatusIcon?.visibility = View.GONE

                        // Refresh the progress display every 16 ms while playing
                        TimerUtil.schedule(
                            id = StringDecoder.decode("", ""),
                            after = 0L,
                            times = 0,
                            listenOnTick = { runOnUiThread { updateProgress() } },
                            delta = 16L
                        )
                    } else {
                        binding?.videoPlayIcon?.setImageResource(R.mipmap.service_icon2)
                        binding?.playStatusIcon?.visibility = View.VISIBLE

                        TimerUtil.cancel(StringDecoder.decode("", ""))
                    }
                }

                override fun onPlayerError(e: PlaybackException) {
                    ToastUtils2.show(StringDecoder.decode("", ""))
                }

                // Rewrites the player view's constraint ratio from the decoded size. For example,
                // 1920x1080 gives "1920:1080". The alpha is restored in a post so the view becomes
                // visible only after the new layout is applied.
                override fun onVideoSizeChanged(size: VideoSize) {
                    ConstraintSet().apply {
                        clone(binding?.root)
                        binding?.playerView?.let { playerView ->
                            setDimensionRatio(playerView.id, "${size.width}:${size.height}")
                            applyTo(binding?.root)
                            binding?.playerView?.apply { post { binding?.playerView?.alpha = 1.0f } }
                        }
                    }
                }
            })
        }

        binding?.playerView?.player = player
    }

    private fun playVideo(url: String?) {
        // A URL that fails the keyword check shows a toast and closes the screen. The !! below
        // relies on this check having let only a usable string through.
        if (!TextHelper.containsKeyword(url)) {
            ToastUtils2.show(StringDecoder.decode("", ""))
            finish()
            return
        }
        player?.setMediaItem(MediaItem.fromUri(url!!))
        player?.prepare()
    }

    private fun updateProgress() {
        val duration = longOrDefault(player?.duration)
        // An unknown or zero duration would divide by zero below, so progress is left as it was.
        if (duration == 0L) return
        val position = longOrDefault(player?.currentPosition)
        // Scales position to the seek bar range. For example, 30000 ms of 120000 ms with a max of
        // 100 gives 25.
        val progress = position * intOrDefault(binding?.progressSeekBar?.max, 100) / duration

        binding?.progressSeekBar?.progress = progress.toInt()
        binding?.currentTimeText?.text = DurationFormatter.formatDuration(position)
        binding?.allTimeText?.text = DurationFormatter.formatDuration(duration)
    }

    /**
     * Each call reveals the overlay and schedules it to hide after 5000 ms.
     */
    private fun showControls() {
        binding?.videoControlLayout?.visibility = View.VISIBLE
        binding?.progressSeekBar?.visibility = View.VISIBLE

        // Hide the controls again after 5 seconds
        TimerUtil.schedule(
            id = StringDecoder.decode("", ""),
            after = 5000L,
            action = { ThreadUtils.runOnUiThread { hideControls() } }
        )
    }

    override fun initViews() {
        super.initViews()

        // The player must exist before playVideo, or setMediaItem and prepare are silently
        // skipped.
        initPlayer()
        showControls()

        playVideo(intent.getStringExtra(StringDecoder.decode("", "")))
        binding?.actionBar?.titleText?.text = intent.getStringExtra(StringDecoder.decode("", ""))
    }

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("", "")), false)

        binding?.actionBar?.backIcon?.setOnClickListener { finish() }
        binding?.actionBar?.titleText?.setTextColor(Color.WHITE)
        binding?.actionBar?.titleText?.text = StringDecoder.decode("", "")
        binding?.playerView?.setOnClickListener {
            // A tap on the video toggles the overlay.
            if (binding?.videoControlLayout?.visibility == View.VISIBLE) {
                hideControls()
            } else {
                showControls()
            }
        }
        binding?.videoPlayIcon?.setOnClickListener {
            showControls()
            if (player?.isPlaying == true) {
                player?.pause()
            } else {
                // When playback is idle or has finished, play() alone would not restart it, so it
                // first rewinds to 0. For example, after the video ends, the next tap plays it
                // from the start.
                if (player?.playbackState == Player.STATE_IDLE || player?.playbackState == Player.STATE_ENDED) {
                    player?.seekTo(0L)
                }
                player?.play()
            }
        }
        // The status icon reuses the play icon's handler, so both give the same toggle and control
        // reveal.
        binding?.playStatusIcon?.setOnClickListener { binding?.videoPlayIcon?.performClick() }
        binding?.progressSeekBar?.setOnSeekBarChangeListener(object : SeekBarListenerAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; programmatic updates from updateProgress are ignored. The
                // target is progress/100 of duration, so 25 of 120000 ms seeks to 30000 ms.
                if (fromUser) {
                    player?.run {
                        seekTo((longOrDefault(player?.duration) * (progress / 100F)).toLong())
                    }
                    showControls()
                }
            }
        })
    }

    companion object {
        /**
         * Builds the launch intent with the URL and title as extras and hands it to MyApp to start
         * as a new task.
         */
        fun start(url: String?, title: String?) {
            MyApp.startActivityNewTask(
                Intent(MyApp.instance, ClassroomActivity::class.java)
                    .putExtra(StringDecoder.decode("", ""), url)
                    .putExtra(StringDecoder.decode("", ""), title)
            )
        }
    }
}
