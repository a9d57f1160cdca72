package com.meldatra.tmyl.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.meldatra.tmyl.view.widget.dialog.CallChooseDialog;

import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallCommon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Placing a call: the type by the target's switches, the room and call-limit rules, a call of a given type. */
@RunWith(RobolectricTestRunner.class)
public class PlaceCallTest {
    @Rule
    public final TestRule calls = Calls.rule();

    @Test
    public void fromPersonHomeTheTypeIsChosenAndTheCallScreenShowsThePeerPriceAndAlbum() throws Exception {
        Calls.login("13800000011");
        Calls.personHome("10001").findViewById(R.id.personhome_call).performClick();
        assertTrue(StartSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CallChooseDialog, 8000));
        CallChooseDialog choose = (CallChooseDialog) ShadowDialog.getLatestDialog();
        assertTrue(choose.audio.isShown() && choose.audioSecret.isShown() && choose.video.isShown());
        assertTrue(Calls.requested("callInvite") && Calls.requested("beforeCall"));

        choose.audio.performClick();
        SSingleCallActivity call = (SSingleCallActivity) Calls.follow();
        assertTrue(StartSupport.await(() -> Calls.shows(call, "小雨") && Calls.shows(call, "30钻石/分钟") && Calls.shows(call, "正在呼叫…"), 5000));
        assertEquals(3, ((RecyclerView) ((FrameLayout) call.findViewById(R.id.rc_voip_album)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals(RongCallCommon.CallMediaType.AUDIO, Calls.session().getMediaType());
    }

    @Test
    public void theTargetsSwitchesPickTheTypeOrRefuseAndACallOfAGivenTypeNeedsTheTargetsSwitch() throws Exception {
        Calls.login("13800000011");
        assertEquals(RongCallKit.ACTION_SINGLE_VIDEO, Calls.callFromPersonHome("10006").getIntent().getAction());
        assertEquals(RongCallKit.ACTION_SINGLE_AUDIO, Calls.callFromPersonHome("10010").getIntent().getAction());

        PersonHomeActivity neither = Calls.personHome("10012");
        neither.findViewById(R.id.personhome_call).performClick();
        assertTrue(StartSupport.await(() -> "对方暂未开启通话".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ImManager.getInstance().startCallOfType(neither, "10006", null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        assertTrue(StartSupport.await(() -> "对方未开启语音通话".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(Shadows.shadowOf(StartSupport.app()).getNextStartedActivity());
    }

    @Test
    public void inARoomOrWithinTheAnchorsCallLimitTheCallIsRefused() throws Exception {
        Calls.login("13800000001");
        PersonHomeActivity home = Calls.personHome("10002");
        RoomManager.getInstance().roomInfo = new RoomInfoResponse();
        RoomManager.getInstance().roomInfo.setRoomId("room-1");
        try {
            home.findViewById(R.id.personhome_call).performClick();
        } finally {
            RoomManager.getInstance().roomInfo = null;
        }
        assertEquals("你正在通话中", ShadowToast.getTextOfLatestToast());
        assertFalse(Calls.requested("callInvite"));

        home.findViewById(R.id.personhome_call).performClick();
        assertTrue(StartSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CallChooseDialog, 8000));
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.personhome_call).performClick();
        assertEquals("通话次数已达上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnchorsCallOfAGivenTypeNeedsHerOwnSwitchAndStartsDirectly() throws Exception {
        // 小雨 turns her video calls off, as her charging settings do.
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000001"));
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).switchVideoCall(new BaseRequest()).blockingFirst();
        Calls.login("13800000001");
        PersonHomeActivity home = Calls.personHome("10002");

        ImManager.getInstance().startCallOfType(home, "10002", null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
        assertEquals("你未开启视频通话", ShadowToast.getTextOfLatestToast());
        ImManager.getInstance().startCallOfType(home, "10003", null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        assertEquals(RongCallKit.ACTION_SINGLE_AUDIO, Calls.follow().getIntent().getAction());
        assertFalse(Calls.requested("callInvite"));
    }
}
