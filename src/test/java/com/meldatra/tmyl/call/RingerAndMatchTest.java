package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.RingerActivity;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.meldatra.tmyl.view.widget.dialog.VideoRingerVipDialog;

import io.rong.callkit.RongCallKit;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The fake ringer and its VIP offer, and the call a one-key match starts. */
@RunWith(RobolectricTestRunner.class)
public class RingerAndMatchTest {
    @Rule
    public final TestRule calls = Calls.rule();

    @Test
    public void theRingerOffersVipAfterItsRingOrSaysNobodyIsThereAndDeclineGoesToTheChat() throws Exception {
        Calls.login("13800000002");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + StartSupport.app().getPackageName()
                + "/" + R.raw.assert_ringer), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RingerActivity.launchIncoming(StartSupport.app(), "10001", null, "小雨");
        RingerActivity paying = (RingerActivity) Calls.follow();
        assertTrue(Calls.shows(paying, "小雨") && Calls.shows(paying, "正在呼叫…"));
        // The ring pauses while a phone call rings and goes on after it.
        MediaPlayer ring = ReflectionHelpers.getField(paying, "mMediaPlayer");
        assertTrue(ring.isPlaying());
        ShadowTelephonyManager phone = Shadows.shadowOf(paying.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(ring.isPlaying());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(ring.isPlaying());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VideoRingerVipDialog && vip.isShowing());
        paying.findViewById(R.id.ll_container_hug_down).performClick();
        assertTrue(Calls.chatOpened("10001") && paying.isFinishing());

        RingerActivity free = (RingerActivity) org.robolectric.Robolectric.buildActivity(RingerActivity.class,
                paying.getIntent().putExtra("callNeedPay", false)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(32, TimeUnit.SECONDS);
        assertEquals("对方不在线", ((TextView) free.findViewById(R.id.txt_hint)).getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(free.isFinishing());
    }

    private static void matched(String json) throws Exception {
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "admin", "admin", new OneKeyMatchCallMessage(json.getBytes("UTF-8")));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMatchStartsTheCallersCallAndTheCalleeAnswersItself() throws Exception {
        Calls.login("13800000011");
        // Placed from the screen in front, as the match's float does.
        Calls.personHome("10002");
        matched("{\"from\":\"10011\",\"to\":\"10001\",\"callType\":\"VIDEO_CALL\"}");
        assertEquals(RongCallKit.ACTION_SINGLE_VIDEO, Calls.follow().getIntent().getAction());
        assertTrue(Calls.requested("callInvite"));
        io.rong.calllib.RongCallClient.getInstance().hangUpCall();
        assertTrue(StartSupport.await(() -> Calls.session() == null, 5000));

        matched("{\"from\":\"10001\",\"to\":\"10011\",\"callType\":\"VOICE_CALL\",\"autoAnswer\":true}");
        SSingleCallActivity call = Calls.incoming("10001", "AUDIO");
        assertTrue(StartSupport.await(() -> Calls.connected() && Calls.shows(call, "静音"), 8000));
    }
}
