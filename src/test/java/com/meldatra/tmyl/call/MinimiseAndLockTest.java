package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;

import io.rong.callkit.CallFloatBoxView;
import io.rong.calllib.RongCallClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Minimising a call into the float box and back, and the screen lock's reports and rule. */
@RunWith(RobolectricTestRunner.class)
public class MinimiseAndLockTest {
    @Rule
    public final TestRule calls = Calls.rule();

    @Test
    public void aCallMinimisesIntoTheFloatBoxAndComesBackButAnUnansweredIncomingOneStays() throws Exception {
        Calls.login("13800000011");
        SSingleCallActivity ringing = Calls.incoming("10001", "AUDIO");
        // A normal user's answer waits for the caller's call info.
        assertTrue(StartSupport.await(() -> Calls.hasCallInfo(ringing, "小雨"), 8000));
        ringing.findViewById(R.id.rc_voip_call_minimize).performClick();
        assertFalse(ringing.isFinishing() || CallFloatBoxView.isShowing());

        ringing.findViewById(R.id.rc_voip_call_answer_btn).performClick();
        assertTrue(StartSupport.await(Calls::connected, 5000));
        ringing.findViewById(R.id.rc_voip_call_minimize).performClick();
        assertTrue(ringing.isFinishing() && CallFloatBoxView.isShowing());

        CallFloatBoxView.getView().performClick();
        SSingleCallActivity restored = (SSingleCallActivity) Calls.follow();
        assertEquals("ACTION_RESUME_CALL", restored.getIntent().getStringExtra("callAction"));
        assertTrue(StartSupport.await(() -> Calls.shows(restored, "小雨") && Calls.shows(restored, "挂断") && Calls.connected(), 5000));
        assertFalse(CallFloatBoxView.isShowing());
    }

    @Test
    public void lockAndUnlockAreReportedAndUnlockingEndsANonVipUsersCall() throws Exception {
        Calls.login("13800000002");
        Calls.incoming("10001", "AUDIO");
        StartSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(StartSupport.await(() -> Calls.requested("lockscreen"), 5000));
        assertTrue(Calls.session() != null);

        StartSupport.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(StartSupport.await(() -> Calls.session() == null
                && StartSupport.requests().stream().filter(r -> r.endsWith("lockscreen")).count() == 2, 5000));
        assertTrue(RongCallClient.getInstance().getCallSession() == null);
    }
}
