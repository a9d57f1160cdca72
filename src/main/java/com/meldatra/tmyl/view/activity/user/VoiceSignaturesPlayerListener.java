/*
 * Player callback that the activity installs before each playback; it reaches the activity's
 * package-visible bound views directly. onStop restores the idle controls (wave hidden, play icon
 * and duration text shown), and onProgress only posts an empty task.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;

import com.comm.lib.ui.AudioPlayer;
import com.meldatra.tmyl.R;

/**
 * 播放回调
 */
final class VoiceSignaturesPlayerListener implements AudioPlayer.PlayerListener {

    final VoiceSignaturesActivity activity;

    VoiceSignaturesPlayerListener(VoiceSignaturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int duration) {
        activity.theRecordingASecond.post(VoiceSignaturesPlayerListener::doNothing);
    }

    private static void doNothing() {
    }


    @Override
    public final void onStop() {
        // Matches the state set when the wave view is tapped, so both ways of stopping look the
        // same.
        activity.audioWaveView.setVisibility(View.GONE);
        activity.audioPlayback.setVisibility(View.VISIBLE);
        activity.theRecordingASecond.setVisibility(View.VISIBLE);
        activity.audioPlayback.setImageResource(R.drawable.ic_voicesign_play);
    }
}
