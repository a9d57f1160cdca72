package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.meldatra.tmyl.view.activity.other.AppraiseActivity;

import io.rong.calllib.RongCallClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Hanging up: the anchor's first ten seconds, then the rating for a normal user's call, the private chat otherwise. */
@RunWith(RobolectricTestRunner.class)
public class HangUpAndRatingTest {
    @Rule
    public final TestRule calls = Calls.rule();

    @Test
    public void anAnchorCannotHangUpInTheFirstTenSecondsAndThenGoesToTheChat() throws Exception {
        Calls.login("13800000001");
        SSingleCallActivity call = Calls.incoming("10002", "AUDIO");
        call.findViewById(R.id.rc_voip_call_answer_btn).performClick();
        assertTrue(StartSupport.await(Calls::connected, 5000));

        call.findViewById(R.id.rc_voip_call_hang_up).performClick();
        assertEquals("通话时间太短，暂不能挂断", ShadowToast.getTextOfLatestToast());
        assertTrue(Calls.connected());

        // Ten seconds on.
        Field created = SSingleCallActivity.class.getDeclaredField("createTime");
        created.setAccessible(true);
        created.setLong(call, System.currentTimeMillis() - 10_001);
        call.findViewById(R.id.rc_voip_call_hang_up).performClick();
        assertTrue(Calls.chatOpened("10002"));
        assertTrue(StartSupport.await(() -> Calls.session() == null && Calls.requested("callHangUp"), 5000));
    }

    @Test
    public void aNormalUsersAnsweredCallIsRatedAnUnansweredOneGoesToTheChat() throws Exception {
        Calls.login("13800000011");
        Calls.callFromPersonHome("10010").findViewById(R.id.rc_voip_call_hang_up).performClick();
        assertTrue(Calls.chatOpened("10010"));

        SSingleCallActivity call = Calls.callFromPersonHome("10010");
        RongCallClient.remoteAccept();
        assertTrue(StartSupport.await(() -> Calls.connected() && System.currentTimeMillis() - Calls.session().getActiveTime() > 1000, 5000));
        call.findViewById(R.id.rc_voip_call_hang_up).performClick();
        AppraiseActivity appraise = (AppraiseActivity) Calls.follow();
        assertTrue(StartSupport.await(() -> "30钻".contentEquals(((TextView) appraise.findViewById(R.id.appraise_coin)).getText()), 8000));
        assertTrue(((TextView) appraise.findViewById(R.id.appraise_timedur)).getText().toString().matches("00:0\\d"));

        ((RatingBar) appraise.findViewById(R.id.appraise_rating)).setRating(4);
        assertTrue(Calls.tapText(appraise.getWindow().getDecorView(), "声音好听"));
        ((EditText) appraise.findViewById(R.id.appraise_other)).setText("聊得很愉快");
        appraise.findViewById(R.id.appraise_submit).performClick();
        assertTrue(StartSupport.await(() -> Calls.requested("audioComment") && appraise.isFinishing(), 5000));
    }
}
