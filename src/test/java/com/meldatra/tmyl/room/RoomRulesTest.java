package com.meldatra.tmyl.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MicUserVO;
import com.meldatra.tmyl.chatroom.RoomErrorCode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.callback.RoomUiCallback;
import com.meldatra.tmyl.chatroom.state.InactiveState;
import com.meldatra.tmyl.chatroom.state.JoinedRoomState;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The room's rules: its states, the gift receivers and price, the seat events, and what being in a room does elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class RoomRulesTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private final List<String> heard = new ArrayList<>();

    private RequestCallback<Boolean> hear(String name) {
        return new RequestCallback<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Boolean result) {
                heard.add(name + " ok");
            }

            @Override
            public void onFail(int code, String message) {
                heard.add(name + " " + code);
            }
        };
    }

    @Test
    public void leavingWhenNotJoinedFailsAndAJoinedRoomLeaves() throws Exception {
        Rooms.login("13800000002");
        new JoinedRoomState().leaveRoom(hear("joined state"));
        RoomManager.getInstance().roomState.leaveRoom(hear("inactive state"));
        assertEquals(Arrays.asList("joined state " + RoomErrorCode.ROOM_NOT_JOIN_TO_ROOM.code, "inactive state " + RoomErrorCode.ROOM_NOT_JOIN_TO_ROOM.code), heard);

        AudioRoomActivity room = Rooms.enter("5004");
        assertTrue(RoomManager.getInstance().roomState instanceof JoinedRoomState);
        RoomManager.getInstance().roomState.leaveRoom(hear("leave"));
        assertTrue(StartSupport.await(() -> heard.contains("leave ok"), 5000));
        assertTrue(RoomManager.getInstance().roomState instanceof InactiveState);
        assertTrue(room.isFinishing());
    }

    private static MicUserVO seat(int position, String userId, String nickname, boolean anchor, int state) {
        return new Gson().fromJson("{\"position\":" + position + ",\"state\":" + state + (userId == null ? "" : ",\"user\":{\"id\":\"" + userId
                + "\",\"nickname\":\"" + nickname + "\",\"anchor\":" + anchor + "}") + "}", MicUserVO.class);
    }

    @Test
    public void receiversAreTheAnchorsOnMicOtherThanTheUserWithTheRoomAnchorFirst() throws Exception {
        Rooms.login("13800000010");
        AudioRoomActivity room = Rooms.enter("5001");
        // The user (雨桐, an anchor) is on mic with an anchor and a user who is not; the room's anchor (小雨) is not on mic.
        RoomManager.getInstance().roomInfo.setMic_users(Arrays.asList(seat(0, "10018", "佳怡", true, 4), seat(1, "10010", "雨桐", true, 4),
                seat(2, "10003", "晓晓", false, 4)));
        GiftListDialog dialog = (GiftListDialog) AppDialogs.showGiftListDialog(room, gifts(), "10001", "小雨", false, null);
        dialog.findViewById(com.meldatra.tmyl.R.id.dialog_giftlist_nickname).performClick();
        assertTrue(StartSupport.await(() -> texts(Rooms.window()).size() == 3, 3000));
        assertEquals("全选|小雨|佳怡", String.join("|", texts(Rooms.window())));
        Rooms.tap(Rooms.window(), "全选");
        assertTrue(Rooms.shows(room, "赠送给:小雨,佳怡"));
        Rooms.tap(Rooms.window(), "小雨");
        assertTrue(Rooms.shows(room, "赠送给:佳怡"));
    }

    private static List<String> texts(android.view.View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView && !(v instanceof android.widget.CheckBox)) out.add(((android.widget.TextView) v).getText().toString());
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static List<GiftListResponse> gifts() {
        return Arrays.asList(new Gson().fromJson("[{\"id\":\"1\",\"title\":\"玫瑰\",\"coins\":10,\"selected\":true}]", GiftListResponse[].class));
    }

    @Test
    public void coinsMustCoverThePriceTimesTheReceivers() throws Exception {
        Rooms.login("13800000002");
        AudioRoomActivity room = Rooms.enter("5001");
        List<Boolean> sufficient = new ArrayList<>();
        GiftListDialog.GiftSubmitListener listener = new GiftListDialog.GiftSubmitListener() {
            @Override
            public void onSubmit(boolean enough, String selectUsers, GiftListResponse giftInfo) {
                sufficient.add(enough);
            }

            @Override
            public void onRecharge() {
            }
        };
        for (int coins : new int[]{19, 20}) {
            UserManager.InstanceHolder.getInstance().userInfo.setCoins(coins);
            AppDialogs.showGiftListDialog(room, gifts(), "10001,10018", "小雨", false, listener).findViewById(com.meldatra.tmyl.R.id.dialog_giftlist_submit).performClick();
        }
        assertEquals(Arrays.asList(false, true), sufficient);

        // Too few coins in the room opens the recharge instead of sending.
        room.showGiftList(Arrays.asList(gifts()));
        UserManager.InstanceHolder.getInstance().userInfo.setCoins(5);
        Rooms.tap(room.getWindow().getDecorView(), "送出");
        assertTrue(StartSupport.await(() -> StartSupport.nextScreen(room) != null, 5000));
        assertTrue(StartSupport.nextScreen(room).endsWith("RechargeCenterDiamondDialog"));
        assertFalse(StartSupport.requests().contains("POST /api/2/gift/v1/sendGift/room"));
    }

    @Test
    public void seatEventsReachTheScreenAsTheSeatChanges() throws Exception {
        Rooms.login("13800000002");
        Rooms.enter("5005");
        List<String> events = new ArrayList<>();
        RoomManager.getInstance().roomUiCallback = new RoomUiCallback() {
            public void setMicMuted(boolean isMuted) { events.add("me muted " + isMuted); }
            public void onMicSlotChanged(int index) { events.add("slot " + index); }
            public void onMicOwnerChanged(int index) { events.add("owner " + index); }
            public void onMicRemoved(int index) { events.add("removed " + index); }
            public void onMessageEvent(Message message) { }
            public void updateMicUsers(List<MicUserVO> micUserList) { }
            public void updateMutedUsers(List<String> mutedUserList) { events.add("muted " + mutedUserList); }
            public void onRoomJoined() { }
            public void onRoomLeft() { }
            public void onRoomClosed() { }
            public void onRoomReconnecting() { }
            public void onRoomKicked() { }
        };
        String user = ",\"user\":{\"id\":\"10003\",\"nickname\":\"晓晓\"}}";
        Rooms.fromMember("5005", "10003", "app:roomMicChangedMsg", "{\"position\":2,\"state\":4" + user);
        Rooms.fromMember("5005", "10003", "app:roomMicChangedMsg", "{\"position\":2,\"state\":6" + user);
        Rooms.fromMember("5005", "10003", "app:roomMicChangedMsg", "{\"position\":2,\"state\":0}");
        assertTrue(StartSupport.await(() -> events.size() == 9, 5000));
        assertEquals(Arrays.asList("owner 2", "muted []", "me muted false", "slot 2", "muted [10003]", "me muted false", "removed 2", "muted []", "me muted false"), events);
    }

    @Test
    public void inARoomCallsAreRefusedPrivateMessagesDoNotNotifyAndAMatchLeavesTheRoomFirst() throws Exception {
        Rooms.login("13800000002");
        ImManager.getInstance().notificationEnabled = true;
        Message text = Message.obtain("10001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        text.setSenderUserId("10001");
        text.setReceivedStatus(new Message.ReceivedStatus(0));
        assertFalse(ImManager.getInstance().onReceived(text, 0));

        AudioRoomActivity room = Rooms.enter("5006");
        assertTrue(ImManager.getInstance().onReceived(text, 0));
        ImManager.getInstance().notificationEnabled = false;
        ImManager.getInstance().startCall(room, "10001", "小雨", null);
        assertEquals("你正在通话中", ShadowToast.getTextOfLatestToast());
        assertFalse(StartSupport.requests().contains("POST /api/2/msg/v1/callInvite"));

        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "10001", "10001",
                new OneKeyMatchCallMessage("{\"from\":\"10002\",\"to\":\"10001\",\"callType\":\"VOICE_CALL\"}".getBytes("UTF-8")));
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/msg/v1/beforeCall"), 8000));
        StartSupport.await(() -> false, 500);
        List<String> requests = StartSupport.requests();
        assertTrue(requests.indexOf("POST /api/2/room/leave") < requests.indexOf("POST /api/2/msg/v1/callInvite"));
        assertFalse(RoomManager.getInstance().isInRoom());
        assertTrue(room.isFinishing());
    }
}
