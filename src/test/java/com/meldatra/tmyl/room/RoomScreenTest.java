package com.meldatra.tmyl.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.state.JoinedRoomState;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.widget.chatroom.MicSeatView;
import com.meldatra.tmyl.view.widget.dialog.RoomBuyVipDialog;

import backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The room screen from entering to leaving, on the room stand-ins (other members are played by IM messages). */
@RunWith(RobolectricTestRunner.class)
public class RoomScreenTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private static MicSeatView seat(AudioRoomActivity room, int index) {
        return (MicSeatView) ((android.view.ViewGroup) room.findViewById(R.id.audioroom_seats)).getChildAt(index);
    }

    @Test
    public void enteringShowsTheAnchorSeatsNoticeMembersAndHistory() throws Exception {
        Rooms.login("13800000002");
        Rooms.fromMember("5002", "10003", "app:crTextMsg", "{\"nickName\":\"晓晓\",\"msgText\":\"有人吗\"}");
        AudioRoomActivity room = Rooms.enter("5002");

        assertTrue(RoomManager.getInstance().roomState instanceof JoinedRoomState);
        assertTrue(Rooms.shows(room, "若兰"));
        assertTrue(Rooms.shows(room, "真诚交友，请文明发言"));
        assertTrue(Rooms.shows(room, "9人"));
        assertTrue(Rooms.shows(room, "有人吗"));
        assertEquals(MicState.IDLE.getValue(), seat(room, 0).getMicInfo().getState());
        assertTrue(Rooms.shows(room, "1号麦"));
    }

    @Test
    public void chatSendsTextShowsOthersAndANicknameOpensTheCard() throws Exception {
        Rooms.login("13800000002");
        AudioRoomActivity room = Rooms.enter("5001");

        ((EditText) room.findViewById(R.id.audioroom_input)).setText("大家好");
        room.findViewById(R.id.audioroom_send).performClick();
        Rooms.fromMember("5001", "10003", "app:crTextMsg", "{\"nickName\":\"晓晓\",\"msgText\":\"欢迎阿明\"}");
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "大家好") && Rooms.shows(room, "欢迎阿明"), 5000));

        Rooms.tap(room.findViewById(R.id.audioroom_chatlist), "晓晓：");
        // The card names the member once her info has come.
        assertTrue(StartSupport.await(() -> Rooms.dialog() != null && Rooms.shows(room, "私聊")
                && StartSupport.hasText(Rooms.dialog().getWindow().getDecorView(), "晓晓"), 5000));
        // The room asks users who are not VIP to buy VIP before a private chat.
        Rooms.tap(room.getWindow().getDecorView(), "私聊");
        assertTrue(StartSupport.await(() -> Rooms.dialog() instanceof RoomBuyVipDialog && Rooms.shows(room, "开通会员后即可与晓晓畅聊"), 5000));
    }

    @Test
    public void theUserTakesMutesAndLeavesASeat() throws Exception {
        Rooms.login("13800000002");
        AudioRoomActivity room = Rooms.enter("5001");
        assertTrue(seat(room, 0).rippleView.running);

        room.findViewById(R.id.audioroom_mic).performClick();
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "下麦") && seat(room, 2).getMicInfo().getUser() != null, 5000));
        assertEquals("阿明", seat(room, 2).nameView.getText().toString());
        assertTrue(seat(room, 2).rippleView.running);

        room.findViewById(R.id.audioroom_mute).performClick();
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "开麦"), 5000));
        assertTrue(seat(room, 2).findViewById(R.id.chatroom_item_iv_mic_mute).isShown());
        assertFalse(seat(room, 2).rippleView.running);

        room.findViewById(R.id.audioroom_mic).performClick();
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "上麦") && Rooms.shows(room, "3号麦"), 5000));
    }

    @Test
    public void aGiftGoesToTheChosenReceiversWithItsRowAndBanner() throws Exception {
        Rooms.login("13800000002");
        AudioRoomActivity room = Rooms.enter("5001");

        room.findViewById(R.id.audioroom_gift).performClick();
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "玫瑰"), 5000));
        Rooms.dialog().findViewById(R.id.dialog_giftlist_nickname).performClick();
        assertTrue(StartSupport.await(() -> Rooms.find(Rooms.window(), "全选") != null, 3000));
        Rooms.tap(Rooms.window(), "全选");
        assertTrue(Rooms.shows(room, "赠送给:小雨,佳怡"));
        Rooms.tap(room.getWindow().getDecorView(), "玫瑰");
        Rooms.tap(room.getWindow().getDecorView(), "送出");

        // One row per receiver; the banner played each (animations run to their end here, so it is hidden again).
        assertTrue(StartSupport.await(() -> RoomManager.getInstance().roomInfo.getMessageList().stream()
                .filter(m -> m.getContent() instanceof com.meldatra.tmyl.message.content.RoomGIftMessage).count() == 2 && Rooms.shows(room, "×1"), 5000));
        assertEquals("阿明->佳怡", ((TextView) room.findViewById(R.id.gift_usernickname_tv)).getText().toString());
        assertEquals("送出玫瑰", ((TextView) room.findViewById(R.id.gift_usersign_tv)).getText().toString());
        assertEquals(80, BackendServer.user("10002").get("coins").getAsInt());
        assertEquals(80, UserManager.InstanceHolder.getInstance().userInfo.getCoins());
    }

    @Test
    public void theOwnersCardMutesAndKicksAUser() throws Exception {
        Rooms.login("13800000001");
        AudioRoomActivity room = Rooms.enter("5001");

        seat(room, 1).avatarView.performClick();
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "晓晓") && Rooms.shows(room, "禁麦"), 5000));
        Rooms.tap(room.getWindow().getDecorView(), "禁麦");
        assertTrue(StartSupport.await(() -> seat(room, 1).findViewById(R.id.chatroom_item_iv_mic_mute).isShown(), 5000));

        seat(room, 1).avatarView.performClick();
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "解除禁麦"), 5000));
        Rooms.tap(room.getWindow().getDecorView(), "拉黑");
        assertTrue(StartSupport.await(() -> Rooms.shows(room, "被踢出了房间") && Rooms.shows(room, "2号麦"), 5000));
        Rooms.login("13800000003");
        assertEquals("你已被房主拉黑，不能进入该房间", Rooms.api().joinRoom(roomRequest("5001")).blockingFirst().getMsg());
    }

    @Test
    public void leavingClosedKickedAndReconnectingRoomsShowTheirMessageAndLeave() throws Exception {
        Rooms.login("13800000002");
        AudioRoomActivity room = Rooms.enter("5001");
        room.findViewById(R.id.audioroom_leave).performClick();
        assertTrue(StartSupport.await(() -> room.isFinishing() && !RoomManager.getInstance().isInRoom(), 5000));
        assertTrue(Rooms.api().roomCheck().blockingFirst().getData().getRoomId() == null);

        AudioRoomActivity closed = Rooms.enter("5001");
        Rooms.fromMember("5001", "10001", "SM:RDNtfyMsg", "{}");
        assertTrue(StartSupport.await(() -> closed.isFinishing() && "房间已关闭".equals(ShadowToast.getTextOfLatestToast()), 5000));

        AudioRoomActivity kicked = Rooms.enter("5001");
        Rooms.fromMember("5001", "10001", "app:roomMemberChangedMsg", "{\"nickName\":\"阿明\",\"cmd\":3,\"user\":{\"id\":\"10002\",\"name\":\"阿明\"}}");
        assertTrue(StartSupport.await(() -> kicked.isFinishing() && "你已被房主踢出房间".equals(ShadowToast.getTextOfLatestToast()), 5000));

        AudioRoomActivity dropped = Rooms.enter("5001");
        io.rong.imlib.RongIMClient.injectChatRoomRejoin();
        assertTrue(StartSupport.await(() -> dropped.isFinishing() && !RoomManager.getInstance().isInRoom(), 5000));
        assertEquals("网络连接中断，已退出房间", ShadowToast.getTextOfLatestToast());
    }

    static com.meldatra.tmyl.bean.request.RoomRequest roomRequest(String roomId) {
        com.meldatra.tmyl.bean.request.RoomRequest request = new com.meldatra.tmyl.bean.request.RoomRequest();
        request.setRoomId(roomId);
        return request;
    }
}


