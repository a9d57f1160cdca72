package com.meldatra.tmyl.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.callback.RoomUiCallback;
import com.meldatra.tmyl.chatroom.log.Logger;
import com.meldatra.tmyl.chatroom.state.ActiveRoomState;
import com.meldatra.tmyl.chatroom.state.InactiveState;
import com.meldatra.tmyl.chatroom.state.RoomState;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 语音房间管理：持有当前房间信息与状态，负责离开房间并分发聊天室消息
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

    final void onRoomJoined(final RoomInfoResponse roomInfoResponse, final RequestCallback<RoomInfoResponse> callback) {
        roomInfo = roomInfoResponse;
        roomState = new ActiveRoomState();
        ChatroomKit.getInstance().joinChatRoom(roomInfoResponse.getRoomId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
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

    private void dispatchRoomMessage(Message message) {
        if (message.getContent() instanceof RoomDestroyNotifyMessage) {
            Logger.logDebug(TAG, "room destroyed " + message.getTargetId());
            release();
            if (roomUiCallback != null) {
                roomUiCallback.onRoomClosed();
            }
            return;
        }
        if (roomUiCallback != null) {
            roomUiCallback.onMessageEvent(message);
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
