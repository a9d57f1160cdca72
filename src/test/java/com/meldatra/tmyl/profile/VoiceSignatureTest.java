package com.meldatra.tmyl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.MicrophoneShadow;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.user.VoiceSignaturesActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

/** Voice signature: a random text, a take recorded, played back and uploaded; short takes are dropped; one in review only toasts. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSignatureTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private VoiceSignaturesActivity voice;

    @Before
    public void open() {
        MicrophoneShadow.install();
        Shadows.shadowOf(StartSupport.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        voice = Robolectric.buildActivity(VoiceSignaturesActivity.class).setup().get();
    }

    /** Records for about that long, then taps the recording to end it. */
    private void record(long millis) throws InterruptedException {
        voice.findViewById(R.id.voice_start_the_recording).performClick();
        Thread.sleep(millis);
        Screens.tap(voice, "点击结束录制");
    }

    @Test
    public void aTakeIsPlayedBackAndUploadedAndThenInReview() throws Exception {
        TextView text = voice.findViewById(R.id.voices_msg);
        assertTrue(StartSupport.await(() -> text.getText().length() > 0, 5000));

        record(6200);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.voice_ok_recording).getVisibility());
        voice.findViewById(R.id.audio_playback).performClick();
        assertEquals(View.GONE, voice.findViewById(R.id.the_recording_a_second).getVisibility());
        // The player plays the take to its end (as long as it was recorded, on the looper's clock).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.the_recording_a_second).getVisibility());

        voice.findViewById(R.id.voice_ok_recording).performClick();
        assertTrue(StartSupport.await(voice::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = BackendServer.user("10002");
        assertEquals("IN_REVIEW", saved.get("voiceSignatureVerifyState").getAsString());
        assertEquals(saved.get("voiceSignature").getAsString(), UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignature());
        assertTrue(StartSupport.mediaUploads().get(0).endsWith("tempAudio.amr"));

        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        edit.findViewById(R.id.voice_signatures).performClick();
        assertTrue(StartSupport.await(() -> "语音签名审核中".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(StartSupport.nextScreen(edit));
    }

    @Test
    public void aTakeOfFiveSecondsOrLessIsDropped() throws Exception {
        // Recorded on the wall clock, which a busy machine stretches: 2 s stays well under 5 s.
        record(2000);
        assertEquals("录音太短，请重新录制", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, voice.findViewById(R.id.voice_ok_recording).getVisibility());
        assertFalse(new File(voice.getExternalCacheDir(), "tempAudio.amr").exists() || new File(voice.getCacheDir(), "tempAudio.amr").exists());
        assertFalse(StartSupport.requests().contains("POST /api/2/other/v1/ossToken"));
    }
}
