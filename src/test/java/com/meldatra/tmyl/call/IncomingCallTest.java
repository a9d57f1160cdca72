package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.meldatra.tmyl.view.widget.dialog.CallConfirmDialog;

import io.rong.callkit.BaseCallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** An incoming call rings over the caller's blurred picture; answering follows the user's VIP, coins and the call's kind. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    @Rule
    public final TestRule calls = Calls.rule();

    @Test
    public void anIncomingCallRingsOverTheBlurredCallerAndAVipWithCoinsConnects() throws Exception {
        Calls.login("13800000011");
        SSingleCallActivity call = Calls.incoming("10001", "AUDIO");
        ImageView background = call.findViewById(R.id.iv_icoming_backgroud);
        assertTrue(StartSupport.await(() -> background.isShown() && background.getDrawable() != null && Calls.shows(call, "小雨"), 8000));
        Field ring = BaseCallActivity.class.getDeclaredField("mMediaPlayer");
        ring.setAccessible(true);
        assertTrue(((MediaPlayer) ring.get(call)).isPlaying());

        call.findViewById(R.id.rc_voip_call_answer_btn).performClick();
        assertTrue(StartSupport.await(() -> Calls.connected() && Calls.shows(call, "静音"), 5000));
        assertFalse(((MediaPlayer) ring.get(call)).isPlaying());
    }

    @Test
    public void aUserWithoutVipGetsTheRechargeDialogInsteadOfTheCall() throws Exception {
        Calls.login("13800000002");
        SSingleCallActivity call = Calls.incoming("10001", "VIDEO");
        assertTrue(StartSupport.await(() -> Calls.hasCallInfo(call, "小雨"), 8000));

        call.findViewById(R.id.rc_voip_call_answer_btn).performClick();
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing() && recharge.findViewById(R.id.recharge_call_vip).isShown());
        assertFalse(Calls.connected());
    }

    @Test
    public void aSecretCallIsAnsweredOnlyWithItsLockedPriceTypedIn() throws Exception {
        Calls.login("13800000011");
        SSingleCallActivity call = Calls.incoming("10001", "AUDIOSECRET");
        // The price may first come from an earlier call's cached info: answering waits for this call's info.
        assertTrue(StartSupport.await(() -> Calls.hasCallInfo(call, "小雨") && Calls.shows(call, "200钻石/分钟"), 8000));

        call.findViewById(R.id.rc_voip_call_answer_btn).performClick();
        CallConfirmDialog confirm = (CallConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("小雨的私密语音200钻/分钟，确定拨打吗？", confirm.callconfirmTitle.getText().toString());
        EditText price = confirm.findViewById(R.id.callconfirm_coin_price);
        price.setText("30");
        confirm.findViewById(R.id.callconfirm_answer).performClick();
        assertEquals("请输入正确的私密价格", ShadowToast.getTextOfLatestToast());
        assertFalse(Calls.connected());

        price.setText("200");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.callconfirm_answer).performClick();
        assertTrue(StartSupport.await(Calls::connected, 5000));
    }
}
