/*
 * Plays audio through one shared player from a local file, a streamed URL or a raw app resource.
 * Files and URLs share streamPlayer, which is reset and prepared asynchronously before the
 * prepared callback starts it. Raw resources use a separate resourcePlayer created directly.
 * Static playing and preparing flags track state across all callers, and stopPlayback resets them.
 * It can also tell the caller's completion listener, and it runs for natural completion, failures
 * and before raw playback.
 */
package com.belratec.travelerroute.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.belratec.travelerroute.base.MyApp;

import java.io.File;

public class AudioPlayer {

    /**
     * These are static and volatile, so every AudioPlayer instance and thread sees the same flags.
     */
    public static volatile boolean playing;
    public static volatile boolean preparing;
    public static volatile AudioPlayer instance;

    /** Listener told whether a streamed URL is still loading. */
    public interface PlaybackProgressListener {
        void onProgress(boolean isLoading);
    }

    public MediaPlayer streamPlayer;
    public MediaPlayer resourcePlayer;
    public PlaybackProgressListener progressListener;
    public MediaPlayer.OnCompletionListener completionListener;
    public volatile String currentUrl;

    public AudioPlayer() {
        streamPlayer = new MediaPlayer();
        // Natural end of a file or stream goes through stopPlayback(true), so the caller's
        // completion listener fires and the player is reset.
        streamPlayer.setOnCompletionListener(this::onStreamCompletion);
    }

    /**
     * Double-checked locking. The volatile instance field keeps another thread from seeing a
     * half-built player.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Only true while a stream is playing and its URL equals the given one. It stays false after
     * stopPlayback, even though currentUrl keeps the old value.
     */
    public boolean isPlayingUrl(String url) {
        return playing && currentUrl != null && currentUrl.equals(url);
    }

    /**
     * Prepared callback for file playback. It clears preparing, so playFile accepts new files
     * again.
     */
    public static void startPlayback(MediaPlayer mediaPlayer) {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            preparing = false;
            playing = true;
        }
    }

    public final void onStreamCompletion(MediaPlayer mediaPlayer) {
        stopPlayback(true);
    }

    /**
     * Prepared callback for URL streaming. It tells the listener loading has ended just before the
     * stream starts.
     */
    public final void onStreamPrepared(MediaPlayer mediaPlayer) {
        try {
            if (!mediaPlayer.isPlaying()) {
                if (progressListener != null) {
                    progressListener.onProgress(false);
                }
                mediaPlayer.start();
                playing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----- File playback -----

    public synchronized void playFile(File audioFile, MediaPlayer.OnCompletionListener listener) {
        // While a file is still preparing, a second playFile call is ignored.
        if (streamPlayer == null || preparing) {
            return;
        }

        completionListener = listener;

        try {
            preparing = true;
            // Resetting first lets setDataSource run whatever state the previous file or stream
            // left the player in.
            streamPlayer.reset();
            streamPlayer.setDataSource(MyApp.getInstance(), Uri.fromFile(audioFile));
            streamPlayer.prepareAsync();
            streamPlayer.setOnPreparedListener(AudioPlayer::startPlayback);
            streamPlayer.setLooping(false);
        } catch (Exception e) {
            // On failure, the caller's listener is still notified through stopPlayback(true), and
            // the flags are cleared.
            stopPlayback(true);
        }
    }

    // ----- URL streaming -----

    public synchronized void playUrl(String url, MediaPlayer.OnCompletionListener listener) {
        playUrlWithProgress(url, listener, null);
    }

    public synchronized void playUrlWithProgress(String url,
            MediaPlayer.OnCompletionListener onComplete, PlaybackProgressListener progressListener) {
        if (streamPlayer == null || url == null || url.isEmpty()) {
            return;
        }

        // The URL and listeners are stored before preparing, so the callbacks and isPlayingUrl see
        // this request.
        this.currentUrl = url;
        this.completionListener = onComplete;
        this.progressListener = progressListener;

        try {
            streamPlayer.reset();
            streamPlayer.setDataSource(url);
            streamPlayer.prepareAsync();

            // The listener hears loading=true once preparation has begun, and hears false from
            // onStreamPrepared.
            if (this.progressListener != null) {
                this.progressListener.onProgress(true);
            }

            streamPlayer.setOnPreparedListener(this::onStreamPrepared);
            streamPlayer.setLooping(false);
        } catch (Exception e) {
            stopPlayback(true);
        }
    }

    // ----- Raw resource playback -----

    public synchronized void playRawResource(Context context, int resId) {
        // Stops any stream first, and the stream's completion listener is notified.
        stopPlayback(true);

        try {
            if (resourcePlayer != null) {
                resourcePlayer.release();
            }
            // MediaPlayer.create returns null when the resource cannot be opened. The resulting
            // exception is caught, and playback stops without notifying.
            resourcePlayer = MediaPlayer.create(context, resId);
            resourcePlayer.setLooping(false);
            resourcePlayer.start();
            playing = true;
        } catch (Exception e) {
            stopPlayback(false);
        }
    }

    /**
     * If no resource was ever played, the exception is caught and only the playing flag changes.
     */
    public void stopRawResource() {
        playing = false;
        try {
            resourcePlayer.stop();
            resourcePlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----- Stop -----

    public void stopPlayback(boolean notifyCompletion) {
        playing = false;
        preparing = false;
        try {
            if (completionListener != null && notifyCompletion) {
                completionListener.onCompletion(streamPlayer);
            }
            if (streamPlayer != null) {
                streamPlayer.stop();
                streamPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
