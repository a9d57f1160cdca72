/*
 * Records microphone audio to a fixed cache file and stops by itself at a time limit.
 * startRecording drops any earlier recorder and timer and sets up a new MediaRecorder producing
 * AAC in MPEG-4. It then starts a once-a-second task that reports elapsed seconds and calls
 * stopRecording and onComplete when the limit is reached. stopRecording skips the recorder's stop
 * for recordings of one second or less, releases the recorder and timer, and keeps the length for
 * getElapsedSeconds.
 */
package com.comm.lib.ui;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public final class AudioRecorder {

    /**
     * The progress task checks this limit; with 20, recording ends on the tick that reports second
     * 20.
     */
    public int maxDurationSeconds = 20;
    /**
     * Every start uses the same name, so each recording overwrites the last; while null,
     * stopRecording does nothing.
     */
    public String mFileName = null;
    private MediaRecorder mediaRecorder = null;
    public RecorderListener listener;
    private Timer timer;
    public boolean isRecording;
    long startTime;
    private long elapsedMillis;

    public interface RecorderListener {

        void onProgress(int second);//依次传到第几秒

        void onComplete();
    }

    public final void startRecording(Context context) {
        //set file save path;
        mFileName = FileUtils.getCacheFilePath(context, "tempAudio.amr");
        if (isRecording && mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mediaRecorder = new MediaRecorder();

        // MediaRecorder needs the source set before the output format, and the encoder after it,
        // all before prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//set microphone
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//set save to mpeg4
        mediaRecorder.setOutputFile(mFileName);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        startTime = System.currentTimeMillis();
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            this.isRecording = true;
        } catch (Exception e) {
            Log.e("RecorderUtil", "prepare() failed");
            mediaRecorder.release();
            mediaRecorder = null;
            this.isRecording = false;
            return;
        }

        timer = new Timer();
        timer.schedule(new RecordProgressTask(), 0, 1000);
    }


    final class RecordProgressTask extends TimerTask {
        @Override
        public final void run() {
            int second = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (listener != null) {
                listener.onProgress(second);
            }

            // Example: at 20000 ms the tick computes 20 and stops; stopRecording cancels this
            // timer from its own thread, so no later tick follows.
            if (second >= maxDurationSeconds) {
                stopRecording();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }
    }

    public final void stopRecording() {
        if (mFileName == null) {
            return;
        }
        elapsedMillis = System.currentTimeMillis() - startTime;
        try {
            // Recordings of 1000 ms or less skip stop; for example, 800 ms goes straight to
            // release.
            if (elapsedMillis > 1000) {
                mediaRecorder.stop();
            }
        } catch (Exception e) {
            Log.e("RecorderUtil", "release() failed");
        }
        // The recorder and the timer are let go whether or not stop() succeeded.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        this.isRecording = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final long getElapsedSeconds(){
        // Whole seconds by integer division, so 1999 ms gives 1; it stays 0 until a recording is
        // stopped.
        return elapsedMillis / 1000;
    }
}
