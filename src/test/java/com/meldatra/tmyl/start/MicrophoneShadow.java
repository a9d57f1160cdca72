package com.meldatra.tmyl.start;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's microphone and audio decoder for the start command and the tests (Robolectric's MediaRecorder and
 * MediaPlayer shadows record and decode nothing): a started recording writes its output file, as on a phone, and
 * every source the player is given lasts as long as the last take.
 */
@Implements(MediaRecorder.class)
public class MicrophoneShadow extends ShadowMediaRecorder {
    private static int lastTakeMillis = 6000;
    private long startedAt;

    /** Lets the player know the length of what it plays; call before a screen plays. */
    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(lastTakeMillis, 0));
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        lastTakeMillis = (int) (System.currentTimeMillis() - startedAt);
    }
}
