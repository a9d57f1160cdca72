/*
 * Plays one audio source at a time through a MediaPlayer and reports progress once a second from a
 * Timer. play() releases the previous player if one is still marked as playing, prepares a new one
 * asynchronously and starts it once prepared. Meanwhile a timer task reports whole seconds since
 * the play call. stop() releases the player and cancels the timer, and it also runs on completion,
 * just before the listener's onStop.
 */
package com.comm.lib.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.comm.lib.app.AppContext;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioPlayer {

    MediaPlayer mediaPlayer = null;
    public PlayerListener listener;
    private Timer timer;
    public boolean isPlaying;
    /**
     * Wall-clock millis of the last play call; progress counts from here, not from when playback
     * actually begins after preparation.
     */
    long startTime;

    public interface PlayerListener {
        void onProgress(int second);

        void onStop();
    }

    public final void play(final String path) {
        try {
            if (isPlaying && mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    // The player and timer are released first, so onStop sees isPlaying already
                    // false.
                    stop();
                    if (listener != null) {
                        listener.onStop();
                    }
                }
            });
            // This returns at once, and playback only begins in onPrepared.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

            isPlaying = true;
            startTime = System.currentTimeMillis();
            // An earlier timer is cancelled so that only one progress task reports at a time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Delay 0 reports second 0 at once, then 1, 2 and so on, on the Timer's own thread
            // rather than the main thread.
            timer.schedule(new PlayProgressTask(), 0, 1000);

        } catch (IOException e) {
            // A failed setDataSource leaves isPlaying, startTime and the timer unchanged, because
            // the jump skips past them.
            Log.e("MediaUtil", "play error:" + e);
        }
    }

    public final void stop() {
        isPlaying = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * play time long
     */
    public final long getDuration(String path) {
        // Uses a temporary player that is released afterwards. The result is in milliseconds.
        MediaPlayer player = MediaPlayer.create(AppContext.application, Uri.parse(path));
        // create gives null when the source can't be opened, and the duration is then reported as
        // 0.
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        player.release();
        return duration;
    }

    final class PlayProgressTask extends TimerTask {
        @Override
        public final void run() {

            // Example: 2500 ms after play gives 2500 / 1000 = 2 by integer division.
            int second = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (listener != null) {
                listener.onProgress(second);
            }
        }
    }
}
