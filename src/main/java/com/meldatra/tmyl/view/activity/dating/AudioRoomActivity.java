package com.meldatra.tmyl.view.activity.dating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.LeaveMicRequest;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MicUserVO;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomUser;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.base.BaseChatroomActivity;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.callback.RoomUiCallback;
import com.meldatra.tmyl.chatroom.gift.GiftAnimationView;
import com.meldatra.tmyl.chatroom.gift.GiftAnimator;
import com.meldatra.tmyl.chatroom.state.MicUserState;
import com.meldatra.tmyl.chatroom.state.RoomState;
import com.meldatra.tmyl.contract.GiftListContract;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.SvgaPlayer;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.message.content.CRTextMessage;
import com.meldatra.tmyl.message.content.RoomGIftMessage;
import com.meldatra.tmyl.presenter.GiftListPresenter;
import com.meldatra.tmyl.view.adapter.chatlist.RoomChatListAdapter;
import com.meldatra.tmyl.view.widget.chatroom.MicSeatView;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;

/**
 * 语音房：按 extra "roomId" 进房（已在该房间时直接显示），显示房间标题、人数、主播、公告、麦位和聊天列表；
 * 可发言、上下麦、闭麦、送礼物，点昵称或麦上的人打开用户卡片。收起保留房间（主页显示悬浮头像），退出则离开房间。
 */
public class AudioRoomActivity extends BaseChatroomActivity<GiftListPresenter> implements RoomUiCallback, GiftListContract.View2 {

    private TextView audioroomTitle;
    private TextView audioroomAnchor;
    private ImageView audioroomAnchorAvatar;
    private TextView audioroomNotice;
    private TextView audioroomMemcount;
    private TextView audioroomMic;
    private TextView audioroomMute;
    private EditText audioroomInput;
    private RecyclerView chatList;
    private ViewGroup seatsView;
    private final List<MicSeatView> seats = new ArrayList<>();
    private RoomChatListAdapter chatAdapter;
    private GiftAnimationView giftBanner;
    private final GiftAnimator giftAnimator = new GiftAnimator();
    private Dialog giftDialog;
    /** The gift being sent and its receivers, until the send is answered. */
    private GiftListResponse sendingGift;
    private String sendingTo;
    private boolean micMuted;

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, AudioRoomActivity.class);
        intent.putExtra("roomId", roomId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audioroom;
    }

    @Override
    public GiftListPresenter createPresenter() {
        return new GiftListPresenter();
    }

    @Override
    public void initView() {
        hideActionBar();
        audioroomTitle = (TextView) findViewById(R.id.audioroom_title);
        audioroomAnchor = (TextView) findViewById(R.id.audioroom_anchor);
        audioroomAnchorAvatar = (ImageView) findViewById(R.id.audioroom_anchor_avatar);
        audioroomNotice = (TextView) findViewById(R.id.audioroom_notice);
        audioroomMemcount = (TextView) findViewById(R.id.audioroom_memcount);
        audioroomMic = (TextView) findViewById(R.id.audioroom_mic);
        audioroomMute = (TextView) findViewById(R.id.audioroom_mute);
        audioroomInput = (EditText) findViewById(R.id.audioroom_input);
        seatsView = (ViewGroup) findViewById(R.id.audioroom_seats);
        chatList = (RecyclerView) findViewById(R.id.audioroom_chatlist);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new RoomChatListAdapter(new ArrayList<>());
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> openUserCard(chatUserId(chatAdapter.getItem(position), view.getId()), RoomManager.getInstance().roomState, null));
        chatList.setAdapter(chatAdapter);
        giftBanner = new GiftAnimationView(this);
        giftBanner.setVisibility(View.INVISIBLE);
        ((ViewGroup) findViewById(R.id.audioroom_gift_banner)).addView(giftBanner, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.audioroom_minimize).setOnClickListener(v -> finish());
        findViewById(R.id.audioroom_leave).setOnClickListener(v -> leaveRoom());
        findViewById(R.id.audioroom_send).setOnClickListener(v -> sendText());
        findViewById(R.id.audioroom_gift).setOnClickListener(v -> presenter.loadGiftList());
        audioroomMic.setOnClickListener(v -> RoomManager.getInstance().roomCall(mySeat() == null ? RoomManager.getInstance().api.micApply(RoomManager.getInstance().roomRequest())
                : RoomManager.getInstance().api.micLeave(new LeaveMicRequest(RoomManager.getInstance().roomInfo.getRoomId(), myId())), toastOnFail()));
        audioroomMute.setOnClickListener(v -> RoomManager.getInstance().roomCall(RoomManager.getInstance().api.micControl(
                new ControlMicRequest(RoomManager.getInstance().roomInfo.getRoomId(), myId(), !micMuted)), toastOnFail()));
        RoomManager roomManager = RoomManager.getInstance();
        roomManager.roomUiCallback = this;
        String roomId = getIntent().getStringExtra("roomId");
        if (roomManager.isInRoom() && TextUtils.equals(roomId, roomManager.roomInfo.getRoomId())) {
            showRoom();
            return;
        }
        roomManager.joinRoom(this, roomId, new RequestCallback<RoomInfoResponse>() {
            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(RoomInfoResponse result) {
                dismissLoading();
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                ToastUtils.showToast(AudioRoomActivity.this, message);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (RoomManager.getInstance().roomUiCallback == this) {
            RoomManager.getInstance().roomUiCallback = null;
        }
        super.onDestroy();
    }

    private static String myId() {
        return UserManager.InstanceHolder.getInstance().userInfo.getId();
    }

    private void showRoom() {
        RoomInfoResponse roomInfo = RoomManager.getInstance().roomInfo;
        audioroomTitle.setText(roomInfo.getTitle());
        audioroomNotice.setText(roomInfo.getNotice());
        audioroomMemcount.setText(getString(R.string.room_member_count, roomInfo.getMemCount()));
        audioroomAnchor.setText(roomInfo.getAnchor().getNickname());
        ImageLoaderUtil.displayImage(roomInfo.getAnchor().getAvatar(), audioroomAnchorAvatar);
        audioroomAnchorAvatar.setOnClickListener(v -> openUserCard(roomInfo.getAnchor().getId(), RoomManager.getInstance().roomState, null));
        updateMicUsers(roomInfo.getMic_users());
        chatAdapter.setNewData(roomInfo.getMessageList());
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    private void openUserCard(String userId, RoomState roomState, Integer index) {
        AppDialogs.showRoomUserInfoDialog(getSupportFragmentManager(), userId, roomState, index, (id, nickname) -> {
            audioroomInput.setText("@" + nickname + " ");
            audioroomInput.setSelection(audioroomInput.length());
        });
    }

    /** Whose nickname a chat row shows under the view tapped: a gift's receiver, a member change's member, else the sender. */
    private static String chatUserId(Message message, int viewId) {
        if (message.getContent() instanceof RoomGIftMessage) {
            RoomGIftMessage gift = (RoomGIftMessage) message.getContent();
            return viewId == R.id.chatroom_gift_item_chatlist_tv_nickname2 ? gift.getReceiverId() : gift.getSenderId();
        }
        return message.getContent().getUserInfo() != null ? message.getContent().getUserInfo().getUserId() : message.getSenderUserId();
    }

    private void sendText() {
        String text = audioroomInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        UserInfoBean me = UserManager.InstanceHolder.getInstance().userInfo;
        CRTextMessage message = new CRTextMessage();
        message.setVip(me.isVip());
        message.setNickName(me.getNickname());
        message.setMsgText(text);
        RoomManager.getInstance().sendMessage(message);
        audioroomInput.setText("");
    }

    private MicUserVO mySeat() {
        for (MicUserVO mic : RoomManager.getInstance().roomInfo.getMic_users()) {
            if (mic.getUser() != null && TextUtils.equals(mic.getUser().getId(), myId())) {
                return mic;
            }
        }
        return null;
    }

    private RequestCallback<Boolean> toastOnFail() {
        return new RequestCallback<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(AudioRoomActivity.this, message);
            }
        };
    }

    private void leaveRoom() {
        RoomManager.getInstance().roomState.leaveRoom(new RequestCallback<Boolean>() {
            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                ToastUtils.showToast(AudioRoomActivity.this, message);
            }
        });
    }

    /** Shows one seat: its user with role, mute badge and (while they may speak) the ripple, else the idle seat. */
    private void bindSeat(int index) {
        MicUserVO mic = RoomManager.getInstance().roomInfo.getMic_users().get(index);
        MicSeatView seat = seats.get(index);
        RoomUser user = mic.getUser();
        MicUserState state = new MicUserState();
        state.micUser = user == null ? null : mic;
        if (user == null) {
            seat.init(mic.getPosition());
            seat.nameView.setText(getString(R.string.room_seat_idle, mic.getPosition() + 1));
        } else {
            seat.micInfo = mic;
            seat.setMicSeatAvatar(user.getAvatar());
            seat.nameView.setText(user.getNickname());
        }
        seat.roleView.setText(user != null && user.isAnchor() ? getString(R.string.room_role_anchor) : "");
        seat.setMicMuteState(user != null && MicState.isState(mic.getState(), MicState.FORBID));
        seat.rippleView.startTime = System.currentTimeMillis();
        seat.rippleView.running = state.isActive();
        seat.rippleView.invalidate();
        seat.setOnImageClickListener((view, position) -> {
            if (user == null) {
                audioroomMic.performClick();
            } else {
                openUserCard(user.getId(), state, position);
            }
        });
        MicUserVO mine = mySeat();
        audioroomMic.setText(mine == null ? R.string.room_mic_take : R.string.room_mic_leave);
        audioroomMute.setVisibility(mine == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMicMuted(boolean isMuted) {
        micMuted = isMuted;
        audioroomMute.setText(isMuted ? R.string.room_unmute : R.string.room_mute);
    }

    @Override
    public void onMicSlotChanged(int index) {
        bindSeat(index);
    }

    @Override
    public void onMicOwnerChanged(int index) {
        bindSeat(index);
    }

    @Override
    public void onMicRemoved(int index) {
        bindSeat(index);
    }

    @Override
    public void onMessageEvent(Message message) {
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        audioroomMemcount.setText(getString(R.string.room_member_count, RoomManager.getInstance().roomInfo.getMemCount()));
        if (message.getContent() instanceof RoomGIftMessage) {
            giftAnimator.queue.enqueue((RoomGIftMessage) message.getContent());
            if (!giftBanner.animating) {
                giftAnimator.play(giftBanner);
            }
        }
    }

    @Override
    public void updateMicUsers(List<MicUserVO> micUserList) {
        while (seats.size() < micUserList.size()) {
            MicSeatView seat = new MicSeatView(this);
            seats.add(seat);
            seatsView.addView(seat);
        }
        for (int i = 0; i < micUserList.size(); i++) {
            bindSeat(i);
        }
    }

    @Override
    public void updateMutedUsers(List<String> mutedUserList) {
        for (MicSeatView seat : seats) {
            seat.setMicMuteState(seat.micInfo != null && seat.micInfo.getUser() != null && mutedUserList.contains(seat.micInfo.getUser().getId()));
        }
    }

    @Override
    public void onRoomJoined() {
        showRoom();
    }

    @Override
    public void onRoomLeft() {
        finish();
    }

    @Override
    public void onRoomClosed() {
        ToastUtils.showToastRes(this, R.string.room_closed);
        finish();
    }

    /** The room is left: reconnecting is not waited for. */
    @Override
    public void onRoomReconnecting() {
        ToastUtils.showToastRes(this, R.string.room_reconnecting);
        RoomManager.getInstance().roomState.leaveRoom(null);
        finish();
    }

    @Override
    public void onRoomKicked() {
        ToastUtils.showToastRes(this, R.string.room_kicked);
        finish();
    }

    /** The gift dialog: by default for the room's anchor; in the room its receiver row picks anchors on the mic. */
    @Override
    public void showGiftList(List<List<GiftListResponse>> data) {
        List<GiftListResponse> gifts = new ArrayList<>();
        for (List<GiftListResponse> page : data) {
            gifts.addAll(page);
        }
        RoomUser anchor = RoomManager.getInstance().roomInfo.getAnchor();
        giftDialog = AppDialogs.showGiftListDialog(this, gifts, anchor.getId(), anchor.getNickname(), false, new GiftListDialog.GiftSubmitListener() {
            @Override
            public void onSubmit(boolean sufficient, String selectUsers, GiftListResponse giftInfo) {
                if (giftInfo == null || selectUsers == null) {
                    ToastUtils.showToastRes(AudioRoomActivity.this, giftInfo == null ? R.string.hint_please_choose_a_gift : R.string.room_choose_receiver);
                    return;
                }
                giftDialog.dismiss();
                if (sufficient) {
                    sendingGift = giftInfo;
                    sendingTo = selectUsers;
                    presenter.sendRoomGift(RoomManager.getInstance().roomInfo.getRoomId(), selectUsers, giftInfo);
                } else {
                    BrowserNavigator.openBuyCoin(AudioRoomActivity.this, PayEntry.SEND_GIFT);
                }
            }

            @Override
            public void onRecharge() {
                giftDialog.dismiss();
                BrowserNavigator.openBuyCoin(AudioRoomActivity.this, PayEntry.SEND_GIFT);
            }
        });
    }

    @Override
    public void showRequestError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showToast(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void dismissDialog() {
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        showLoading(R.string.waitting);
    }

    /** The gift was sent: a gift row for each receiver goes to the room's chat, and its effect plays. */
    @Override
    public void hideProgress() {
        dismissLoading();
        UserInfoBean me = UserManager.InstanceHolder.getInstance().userInfo;
        for (String receiverId : sendingTo.split(",")) {
            RoomGIftMessage message = new RoomGIftMessage();
            message.setSenderId(me.getId());
            message.setSenderName(me.getNickname());
            message.setSenderAvatar(me.getAvatar());
            message.setSenderVip(me.isVip());
            message.setReceiverId(receiverId);
            message.setReceiverName(nicknameOf(receiverId));
            message.setGiftName(sendingGift.getTitle());
            message.setGiftImgUrl(sendingGift.getIcon());
            message.setGiftCount(sendingGift.getCnt());
            RoomManager.getInstance().sendMessage(message);
        }
        try {
            SvgaPlayer.InstanceHolder.getInstance().playOverlay(this, sendingGift.getSvg());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /** A receiver's nickname: the room's anchor or a user on a seat. */
    private static String nicknameOf(String userId) {
        RoomInfoResponse roomInfo = RoomManager.getInstance().roomInfo;
        for (MicUserVO mic : roomInfo.getMic_users()) {
            if (mic.getUser() != null && TextUtils.equals(mic.getUser().getId(), userId)) {
                return mic.getUser().getNickname();
            }
        }
        return roomInfo.getAnchor().getNickname();
    }
}
