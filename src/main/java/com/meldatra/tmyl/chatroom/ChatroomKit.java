package com.meldatra.tmyl.chatroom;

import com.meldatra.tmyl.chatroom.log.Logger;
import com.meldatra.tmyl.message.content.CRTextMessage;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.message.content.RoomGIftMessage;
import com.meldatra.tmyl.message.content.RoomMemberChangedMessage;
import com.meldatra.tmyl.message.content.RoomMicChangedMessage;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 聊天室的 IM 通道：注册房间消息类型，加入（带最近的历史消息）、退出聊天室并向聊天室发消息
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
            RongIMClient.registerMessageType(RoomMicChangedMessage.class);
        } catch (AnnotationNotFoundException e) {
            Logger.logErrorWithCause(TAG, "registerMessageType", e);
        }
        // After the connection drops, the SDK joins the chat room again: the room tells its screen it is reconnecting.
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String chatRoomId) {
                if (chatRoomId.equals(getInstance().currentRoomId)) {
                    RoomManager.getInstance().onRoomReconnecting();
                }
            }

            @Override
            public void onJoined(String chatRoomId) {
            }

            @Override
            public void onQuited(String chatRoomId) {
            }

            @Override
            public void onError(String chatRoomId, RongIMClient.ErrorCode code) {
            }
        });
    }

    public void joinChatRoom(final String roomId, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, 20, new RongIMClient.OperationCallback() {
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
            if (callback != null) {
                callback.onError(Message.obtain(null, Conversation.ConversationType.CHATROOM, content),
                        RongIMClient.ErrorCode.NOT_IN_CHATROOM);
            }
            return;
        }
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, callback);
    }
}
