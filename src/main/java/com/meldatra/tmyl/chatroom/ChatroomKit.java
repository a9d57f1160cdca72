package com.meldatra.tmyl.chatroom;

import com.meldatra.tmyl.chatroom.log.Logger;
import com.meldatra.tmyl.message.content.CRTextMessage;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.message.content.RoomGIftMessage;
import com.meldatra.tmyl.message.content.RoomMemberChangedMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 聊天室的 IM 通道：注册房间消息类型，加入、退出聊天室并向聊天室发消息
 */
public final class ChatroomKit {

    private static final String TAG = "ChatroomKit";

    static final class InstanceHolder {
        static final ChatroomKit instance = new ChatroomKit();
    }

    public String currentRoomId;

    private ChatroomKit() {
    }

    public static ChatroomKit getInstance() {
        return InstanceHolder.instance;
    }

    public static void init() {
        try {
            RongIMClient.registerMessageType(CRTextMessage.class);
            RongIMClient.registerMessageType(RoomGIftMessage.class);
            RongIMClient.registerMessageType(RoomMemberChangedMessage.class);
            RongIMClient.registerMessageType(RoomNoticeMessage.class);
            RongIMClient.registerMessageType(RoomDestroyNotifyMessage.class);
        } catch (AnnotationNotFoundException e) {
            Logger.logErrorWithCause(TAG, "registerMessageType", e);
        }
    }

    public void joinChatRoom(final String roomId, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                currentRoomId = roomId;
                Logger.logDebug(TAG, "joinChatRoom " + roomId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.logError(TAG, "joinChatRoom " + roomId + " " + errorCode);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void quitChatRoom(final RongIMClient.OperationCallback callback) {
        final String roomId = currentRoomId;
        currentRoomId = null;
        if (roomId == null) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.logDebug(TAG, "quitChatRoom " + roomId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.logError(TAG, "quitChatRoom " + roomId + " " + errorCode);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void sendMessage(MessageContent content, IRongCallback.ISendMessageCallback callback) {
        if (currentRoomId == null) {
            return;
        }
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, callback);
    }
}
