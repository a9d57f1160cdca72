package com.meldatra.tmyl.chatroom;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RMCmd;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.MicUserVO;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomUser;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.callback.RoomUiCallback;
import com.meldatra.tmyl.chatroom.log.Logger;
import com.meldatra.tmyl.chatroom.state.InactiveState;
import com.meldatra.tmyl.chatroom.state.JoinedRoomState;
import com.meldatra.tmyl.chatroom.state.RoomState;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.message.content.RoomMemberChangedMessage;
import com.meldatra.tmyl.message.content.RoomMicChangedMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 语音房间管理：持有当前房间信息与状态，负责进入、离开房间和麦位操作，并分发聊天室消息。
 * roomInfo 的 messageList 是房间的聊天列表（公告、历史和新消息），再次打开房间时照此显示。
 */
public final class RoomManager {

    private static final String TAG = "RoomManager";

    static final class InstanceHolder {
        static final RoomManager instance = new RoomManager();
    }

    public RoomInfoResponse roomInfo;
    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    public RoomState roomState = new InactiveState();
    public RoomUiCallback roomUiCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** When the room was joined: the chat room's history from before it only shows, it no longer acts. */
    private long joinedAt;

    public final RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(final Message message, int left) {
            if (message == null || message.getConversationType() != Conversation.ConversationType.CHATROOM
                    || roomInfo == null || !TextUtils.equals(message.getTargetId(), roomInfo.getRoomId())) {
                return false;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchRoomMessage(message);
                }
            });
            return true;
        }
    };

    private RoomManager() {
    }

    public static RoomManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isInRoom() {
        return roomInfo != null && !TextUtils.isEmpty(roomInfo.getRoomId());
    }

    /** Joins the room (room/join), then its chat room; the answer goes through RoomManager$1 as a created room's does. */
    public void joinRoom(LifecycleProvider lifecycleProvider, String roomId, RequestCallback<RoomInfoResponse> callback) {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        api.joinRoom(request).compose(RxTransformers.<RoomInfoResponse>bindLifecycle(lifecycleProvider)).subscribe(new RoomManager$1(this, callback));
    }

    final void onRoomJoined(final RoomInfoResponse roomInfoResponse, final RequestCallback<RoomInfoResponse> callback) {
        roomInfo = roomInfoResponse;
        roomState = new JoinedRoomState();
        joinedAt = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        // The room's notice is the first row of its chat list.
        roomInfo.getMessageList().add(Message.obtain(roomInfo.getRoomId(), Conversation.ConversationType.CHATROOM, new RoomNoticeMessage(roomInfo.getNotice())));
        ChatroomKit.getInstance().joinChatRoom(roomInfoResponse.getRoomId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                UserInfoBean me = UserManager.InstanceHolder.getInstance().userInfo;
                sendMessage(memberChanged(RMCmd.JOIN, me.getId(), me.getNickname(), me.getAvatar(), me.isVip()));
                if (roomUiCallback != null) {
                    roomUiCallback.onRoomJoined();
                }
                if (callback != null) {
                    callback.onSuccess(roomInfoResponse);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                release();
                if (callback != null) {
                    callback.onFail(RoomErrorCode.ROOM_JOIN_FAIL.code, String.valueOf(errorCode));
                }
            }
        });
    }

    /** A member's join, leave or kick as the room's chat shows it. */
    public static RoomMemberChangedMessage memberChanged(RMCmd cmd, String userId, String nickName, String avatar, boolean vip) {
        RoomMemberChangedMessage message = new RoomMemberChangedMessage();
        message.setCmd(cmd);
        message.setNickName(nickName);
        message.setVip(vip);
        message.setUserInfo(new UserInfo(userId, nickName, avatar == null ? null : Uri.parse(avatar)));
        return message;
    }

    /** Sends to the room's chat; once sent, the message shows as a received one does. */
    public void sendMessage(MessageContent content) {
        ChatroomKit.getInstance().sendMessage(content, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                dispatchRoomMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.logError(TAG, "sendMessage " + errorCode);
            }
        });
    }

    private void dispatchRoomMessage(Message message) {
        if (!isInRoom()) {
            return;
        }
        MessageContent content = message.getContent();
        boolean live = message.getSentTime() >= joinedAt;
        if (content instanceof RoomDestroyNotifyMessage || content instanceof RoomMicChangedMessage) {
            if (live) {
                act(message);
            }
            return;
        }
        roomInfo.getMessageList().add(message);
        if (roomUiCallback != null) {
            roomUiCallback.onMessageEvent(message);
        }
        if (live && content instanceof RoomMemberChangedMessage && ((RoomMemberChangedMessage) content).getCmd() == RMCmd.KICK
                && content.getUserInfo() != null && TextUtils.equals(content.getUserInfo().getUserId(), UserManager.InstanceHolder.getInstance().userInfo.getId())) {
            release();
            if (roomUiCallback != null) {
                roomUiCallback.onRoomKicked();
            }
        }
    }

    /** A room event: the room closed, or a seat changed. */
    private void act(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof RoomDestroyNotifyMessage) {
            Logger.logDebug(TAG, "room destroyed " + message.getTargetId());
            release();
            if (roomUiCallback != null) {
                roomUiCallback.onRoomClosed();
            }
            return;
        }
        MicUserVO mic = ((RoomMicChangedMessage) content).getMic();
        List<MicUserVO> micUsers = new ArrayList<>(roomInfo.getMic_users());
        micUsers.set(mic.getPosition(), mic);
        updateMicUsers(micUsers);
    }

    /**
     * Takes the room's new seats: each changed seat is reported (a new user on it, its user gone, or its state changed),
     * then the muted users and whether the current user is muted.
     */
    void updateMicUsers(List<MicUserVO> micUsers) {
        List<MicUserVO> before = roomInfo.getMic_users();
        roomInfo.setMic_users(micUsers);
        List<String> muted = new ArrayList<>();
        for (int i = 0; i < micUsers.size(); i++) {
            RoomUser was = i < before.size() ? before.get(i).getUser() : null;
            RoomUser now = micUsers.get(i).getUser();
            if (now != null && MicState.isState(micUsers.get(i).getState(), MicState.FORBID)) {
                muted.add(now.getId());
            }
            if (roomUiCallback == null) {
                continue;
            }
            if (now == null && was != null) {
                roomUiCallback.onMicRemoved(i);
            } else if (now != null && (was == null || !TextUtils.equals(was.getId(), now.getId()))) {
                roomUiCallback.onMicOwnerChanged(i);
            } else if (i >= before.size() || before.get(i).getState() != micUsers.get(i).getState()) {
                roomUiCallback.onMicSlotChanged(i);
            }
        }
        if (roomUiCallback != null) {
            roomUiCallback.updateMutedUsers(muted);
            roomUiCallback.setMicMuted(muted.contains(UserManager.InstanceHolder.getInstance().userInfo.getId()));
        }
    }

    public RoomRequest roomRequest() {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomInfo.getRoomId());
        return request;
    }

    /** A room call (mic, kick, block); when it succeeds, the room's seats and member count are read again. */
    public void roomCall(Observable<BaseResponse2<Boolean>> call, final RequestCallback<Boolean> callback) {
        call.compose(RxTransformers.<Boolean>bindLifecycle(null)).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                callback.onStart();
            }

            @Override
            public void onNext(Boolean result) {
                if (isInRoom()) {
                    refreshRoom();
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(ApiException apiException) {
                callback.onFail(apiException.code, apiException.message);
            }
        });
    }

    private void refreshRoom() {
        api.roomDetail(roomRequest()).compose(RxTransformers.<RoomInfoResponse>bindLifecycle(null)).subscribe(new BaseObserver<RoomInfoResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(RoomInfoResponse response) {
                if (isInRoom() && TextUtils.equals(response.getRoomId(), roomInfo.getRoomId())) {
                    roomInfo.setMemCount(response.getMemCount());
                    updateMicUsers(response.getMic_users());
                }
            }

            @Override
            public void onFailure(ApiException apiException) {
                Logger.logError(TAG, "roomDetail " + apiException.message);
            }
        });
    }

    final void onRoomReconnecting() {
        if (isInRoom() && roomUiCallback != null) {
            roomUiCallback.onRoomReconnecting();
        }
    }

    public void leaveRoom(LifecycleProvider lifecycleProvider, final RequestCallback<Boolean> callback) {
        if (!isInRoom()) {
            if (callback != null) {
                callback.onFail(RoomErrorCode.ROOM_NOT_JOIN_TO_ROOM.code, "not in room");
            }
            return;
        }
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomInfo.getRoomId());
        api.leaveRoom(request).compose(RxTransformers.<Boolean>bindLifecycle(lifecycleProvider)).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onNext(Boolean result) {
                UserInfoBean me = UserManager.InstanceHolder.getInstance().userInfo;
                sendMessage(memberChanged(RMCmd.LEAVE, me.getId(), me.getNickname(), me.getAvatar(), me.isVip()));
                release();
                if (roomUiCallback != null) {
                    roomUiCallback.onRoomLeft();
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(ApiException apiException) {
                Logger.logError(TAG, "leaveRoom " + apiException.message);
                if (callback != null) {
                    callback.onFail(apiException.code, apiException.message);
                }
            }
        });
    }

    public void release() {
        roomInfo = null;
        roomState = new InactiveState();
        ChatroomKit.getInstance().quitChatRoom(null);
    }
}
