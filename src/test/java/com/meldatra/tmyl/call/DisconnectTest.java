package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon.CallDisconnectedReason;
import io.rong.calllib.message.CallSTerminateMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** How a call ends: each reason's message, and what the chat keeps of it (a lost call is sent, other ends are recorded). */
@RunWith(RobolectricTestRunner.class)
public class DisconnectTest {
    @Rule
    public final TestRule calls = Calls.rule();

    @Test
    public void eachReasonShowsItsMessageAndBusyOrNoAnswerSendsALostCall() throws Exception {
        Calls.login("13800000001");
        Object[][] ends = {{CallDisconnectedReason.REMOTE_CANCEL, "对方已取消"}, {CallDisconnectedReason.REMOTE_HANGUP, "通话已结束"},
                {CallDisconnectedReason.REMOTE_BUSY_LINE, "对方忙线中"}, {CallDisconnectedReason.REMOTE_NO_RESPONSE, "未接听"},
                {CallDisconnectedReason.REJECT, "对方已拒绝"}, {CallDisconnectedReason.NETWORK_ERROR, "通话已结束"},
                {CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED, "对方正在通话中"}};
        for (Object[] end : ends) {
            SSingleCallActivity call = Calls.incoming("10002", "AUDIO");
            assertTrue(StartSupport.await(() -> Calls.shows(call, "阿明"), 5000));
            RongCallClient.remoteHangUp((CallDisconnectedReason) end[0]);
            assertTrue(end[0].toString(), StartSupport.await(() -> end[1].equals(ShadowToast.getTextOfLatestToast()) && call.isFinishing(), 5000));
            boolean lost = end[0] == CallDisconnectedReason.REMOTE_BUSY_LINE || end[0] == CallDisconnectedReason.REMOTE_NO_RESPONSE;
            assertEquals(end[0].toString(), lost ? CallLostMessage.class : CallSTerminateMessage.class, Calls.lastMessage("10002").getClass());
            assertEquals(end[0], lost ? end[0] : ((CallSTerminateMessage) Calls.lastMessage("10002")).getReason());
            ShadowToast.reset();
        }
    }

    @Test
    public void aNormalUserHearsOfTheBusyLineAMinuteLater() throws Exception {
        Calls.login("13800000011");
        SSingleCallActivity call = Calls.callFromPersonHome("10010");
        assertTrue(StartSupport.await(() -> Calls.session() != null, 5000));

        RongCallClient.remoteHangUp(CallDisconnectedReason.REMOTE_BUSY_LINE);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertFalse(call.isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("对方无应答", ShadowToast.getTextOfLatestToast());
        assertTrue(StartSupport.await(() -> Calls.lastMessage("10010") instanceof CallLostMessage && call.isFinishing(), 5000));
    }
}
