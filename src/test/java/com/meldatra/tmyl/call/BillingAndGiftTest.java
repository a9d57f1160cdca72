package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** A connected call's minutes are paid for as they start, and gifts are sent from the call. */
@RunWith(RobolectricTestRunner.class)
public class BillingAndGiftTest {
    @Rule
    public final TestRule calls = Calls.rule();

    private static int coins(String uid) {
        return BackendServer.user(uid).get("coins").getAsInt();
    }

    @Test
    public void eachMinuteTakesThePriceAndAsksTheServerAndTheEndIsReported() throws Exception {
        Calls.login("13800000011");
        Calls.callFromPersonHome("10010");
        assertTrue(StartSupport.await(() -> Calls.session() != null, 5000));

        RongCallClient.remoteAccept();
        assertTrue(StartSupport.await(() -> Calls.requested("checkNeedHangUp") && coins("10011") == 470, 5000));
        assertEquals(470, CallBilling.getInstance().coin);
        RongCallClient.remoteHangUp(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
        assertTrue(StartSupport.await(() -> Calls.requested("callHangUp"), 5000));
    }

    @Test
    public void aGiftWithEnoughCoinsIsSentWithItsEffectAndTooFewCoinsHangUpTheNextMinute() throws Exception {
        Calls.login("13800000017");
        SSingleCallActivity call = Calls.callFromPersonHome("10010");
        assertTrue(StartSupport.await(() -> call.findViewById(R.id.rc_voip_gift).isShown(), 5000));

        // The gift's effect is laid over the call screen (and taken away when its movie has played).
        List<View> effects = new ArrayList<>();
        ((ViewGroup) call.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                effects.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        call.findViewById(R.id.rc_voip_gift).performClick();
        assertTrue(StartSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        View gifts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Calls.tapText(gifts, "棒棒糖") && Calls.tapText(gifts, "送出"));
        assertTrue(StartSupport.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()) && effects.size() == 1 && effects.get(0) instanceof SVGAImageView, 5000));
        assertEquals(20, coins("10017"));
        assertEquals(20, UserManager.InstanceHolder.getInstance().userInfo.getCoins());

        call.findViewById(R.id.rc_voip_gift).performClick();
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartSupport.await(() -> Calls.tapText(more, "香水"), 5000) && Calls.tapText(more, "送出"));
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/other/v2/coins"), 5000));

        // The call's price was afforded when it was placed; the server now finds 20 coins short of a minute.
        RongCallClient.remoteAccept();
        assertTrue(StartSupport.await(() -> ShadowToast.showedToast("余额不足，已挂断!") && Calls.session() == null, 5000));
        assertEquals(20, coins("10017"));
    }
}
