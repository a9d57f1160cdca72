// Stand-in for RongCloud IMLib 2.x io.rong.imlib.RongIMClient: no cloud; conversations and messages live in memory,
// sent messages are stored and handed to the registered send observers, and a test or the start command can inject
// incoming messages with injectIncomingMessage(..). connect() accepts any non-empty token, or while the backend stand-in
// runs only a token it issued (the user id is then the one it issued the token to); otherwise the user id comes from the
// system property "rong.user.id", else from the current user info the kit is given, else the token itself.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "parameter error"),
        IPC_DISCONNECT(-2, "ipc disconnected"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_SEND_FAIL(30003, "send failed"),
        RC_CONNECTION_EXIST(34001, "connection exists"),
        NOT_CONNECTED(33001, "not connected");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);

        public void onCallback(final T t) {
            post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(t);
                }
            });
        }

        public void onFail(final ErrorCode errorCode) {
            post(new Runnable() {
                @Override
                public void run() {
                    onError(errorCode);
                }
            });
        }
    }

    public abstract static class Callback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);

        public void onCallback() {
            post(new Runnable() {
                @Override
                public void run() {
                    onSuccess();
                }
            });
        }

        public void onFail(final ErrorCode errorCode) {
            post(new Runnable() {
                @Override
                public void run() {
                    onError(errorCode);
                }
            });
        }
    }

    public abstract static class OperationCallback extends Callback {
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid."),
            CONN_USER_BLOCKED(6, "User blocked by admin");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection typingStatusSet);
    }

    /** Stand-in only: told of every message this client sends or inserts (the cloud would carry it away). */
    public interface SentMessageObserver {
        void onSent(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Handler mainHandler;
    private static OnReceiveMessageListener receiveMessageListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static TypingStatusListener typingStatusListener;
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<OnReceiveMessageListener> extraReceiveListeners = new CopyOnWriteArrayList<>();
    private static final List<SentMessageObserver> sentObservers = new CopyOnWriteArrayList<>();

    static {
        messageTypes.put("RC:TxtMsg", io.rong.message.TextMessage.class);
        messageTypes.put("RC:ImgMsg", io.rong.message.ImageMessage.class);
        messageTypes.put("RC:VcMsg", io.rong.message.VoiceMessage.class);
        messageTypes.put("RC:RcNtf", io.rong.message.RecallNotificationMessage.class);
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<Integer, Message> messagesById = new HashMap<>();
    private int nextMessageId = 1;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private String currentChatRoomId;

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (RongIMClient.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(r);
    }

    public static void init(Context context) {
    }

    public static void init(Context context, String appKey) {
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token) || backend.BackendServer.isRunning() && !backend.BackendServer.isIssuedImToken(token)) {
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTokenIncorrect();
                    }
                });
            }
            return INSTANCE;
        }
        String id = backend.BackendServer.isRunning() ? backend.BackendServer.imUserId(token) : System.getProperty("rong.user.id");
        INSTANCE.currentUserId = id != null ? id : INSTANCE.currentUserId != null ? INSTANCE.currentUserId : token;
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onCallback(INSTANCE.currentUserId);
        }
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    public static Class<? extends MessageContent> getRegisteredMessageType(String objectName) {
        synchronized (messageTypes) {
            return messageTypes.get(objectName);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** Stand-in only: an extra receive listener, e.g. for IMKit stand-in parts or tests. */
    public static void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        extraReceiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        extraReceiveListeners.remove(listener);
    }

    public static void addSentMessageObserver(SentMessageObserver observer) {
        sentObservers.add(observer);
    }

    public static void removeSentMessageObserver(SentMessageObserver observer) {
        sentObservers.remove(observer);
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        final ConnectionStatusListener l = connectionStatusListener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onChanged(s);
                }
            });
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Stand-in only: the cloud maps a token to its user id; here the kit tells the client who the user is. */
    public static void setCurrentUserId(String userId) {
        if (userId != null && System.getProperty("rong.user.id") == null) {
            INSTANCE.currentUserId = userId;
        }
    }

    public long getDeltaTime() {
        return 0L;
    }

    public void logout() {
        disconnect();
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "none" : type.getName()) + ":" + targetId;
    }

    private synchronized Conversation conversationFor(Conversation.ConversationType type, String targetId) {
        String k = key(type, targetId);
        Conversation c = conversations.get(k);
        if (c == null) {
            c = Conversation.obtain(type, targetId, null);
            conversations.put(k, c);
            messages.put(k, new ArrayList<Message>());
        }
        return c;
    }

    private synchronized Message store(Message m) {
        if (m.getMessageId() == 0) {
            m.setMessageId(nextMessageId++);
        }
        if (m.getSentTime() == 0) {
            m.setSentTime(System.currentTimeMillis());
        }
        if (m.getReceivedTime() == 0) {
            m.setReceivedTime(System.currentTimeMillis());
        }
        if (m.getUId() == null) {
            m.setUId("uid-" + m.getMessageId() + "-" + m.getSentTime());
        }
        messagesById.put(m.getMessageId(), m);
        MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
        // Like the cloud, a type that is not persisted (a status such as a pay result) joins no conversation.
        if (m.getConversationType() == Conversation.ConversationType.CHATROOM || tag != null && (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return m;
        }
        Conversation c = conversationFor(m.getConversationType(), m.getTargetId());
        messages.get(key(m.getConversationType(), m.getTargetId())).add(m);
        c.setLatestMessage(m.getContent());
        c.setLatestMessageId(m.getMessageId());
        c.setObjectName(m.getObjectName());
        c.setSenderUserId(m.getSenderUserId());
        c.setSentTime(m.getSentTime());
        c.setReceivedTime(m.getReceivedTime());
        if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && tag != null
                && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED && !m.getReceivedStatus().isRead()) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        return m;
    }

    /** Stand-in hook: delivers a message as if it came from the cloud (stored, then handed to the receive listeners). */
    public static Message injectIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        return injectIncomingMessage(m);
    }

    /**
     * Stand-in hook: as above, but the content is decoded from its wire form: objectName is a registered
     * {@code @MessageTag} value (e.g. "RC:TxtMsg", "app:TipMsg") and json its payload, passed to the type's byte[]
     * constructor as the cloud would.
     */
    public static Message injectIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, String objectName, String json) {
        Class<? extends MessageContent> cls = getRegisteredMessageType(objectName);
        if (cls == null) {
            throw new IllegalArgumentException("message type not registered: " + objectName);
        }
        try {
            MessageContent content = cls.getConstructor(byte[].class).newInstance((Object) json.getBytes("UTF-8"));
            Message m = Message.obtain(targetId, type, content);
            m.setObjectName(objectName);
            m.setSenderUserId(senderUserId);
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
            m.setSentStatus(Message.SentStatus.RECEIVED);
            return injectIncomingMessage(m);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decode " + objectName + ": " + e, e);
        }
    }

    public static Message injectIncomingMessage(final Message m) {
        if (m.getMessageDirection() == null) {
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
        }
        INSTANCE.store(m);
        post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener l = receiveMessageListener;
                if (l != null) {
                    l.onReceived(m, 0);
                }
                for (OnReceiveMessageListener extra : extraReceiveListeners) {
                    extra.onReceived(m, 0);
                }
            }
        });
        return m;
    }

    /** Stand-in hook: fakes a typing notice from the other side. */
    public static void injectTypingStatus(final Conversation.ConversationType type, final String targetId, final Collection status) {
        final TypingStatusListener l = typingStatusListener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onTypingStatusChanged(type, targetId, status);
                }
            });
        }
    }

    private void notifySent(final Message m) {
        for (SentMessageObserver o : sentObservers) {
            o.onSent(m);
        }
    }

    public Message sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(currentUserId);
        }
        if (message.getContent() != null && message.getContent().getClass().getAnnotation(MessageTag.class) == null) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                });
            }
            return message;
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !TextUtils.equals(message.getTargetId(), currentChatRoomId)) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                    }
                });
            }
            return message;
        }
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
                message.setSentStatus(Message.SentStatus.SENT);
                notifySent(message);
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
        return message;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        store(m);
        if (callback != null) {
            callback.onCallback(m);
        }
        return m;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, ResultCallback<Message> callback) {
        return insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        store(m);
        if (callback != null) {
            callback.onCallback(m);
        }
        return m;
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        return insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public synchronized List<Conversation> getConversationListSync(Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (types == null || types.length == 0) {
                out.add(c);
                continue;
            }
            for (Conversation.ConversationType t : types) {
                if (t == c.getConversationType()) {
                    out.add(c);
                    break;
                }
            }
        }
        Collections.sort(out, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return out;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = getConversationListSync(types);
        if (callback != null) {
            callback.onCallback(list);
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        getConversationList(callback, new Conversation.ConversationType[0]);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c;
        synchronized (this) {
            c = conversations.get(key(type, targetId));
        }
        if (callback != null) {
            callback.onCallback(c);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        if (callback != null) {
            callback.onCallback(removed);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        conversationFor(type, targetId).setTop(isTop);
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public synchronized List<Message> getLatestMessagesSync(Conversation.ConversationType type, String targetId, int count) {
        List<Message> all = messages.get(key(type, targetId));
        List<Message> out = new ArrayList<>();
        if (all != null) {
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> out = getLatestMessagesSync(type, targetId, count);
        if (callback != null) {
            callback.onCallback(out);
        }
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        synchronized (this) {
            List<Message> all = messages.get(key(type, targetId));
            if (all != null) {
                for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                    Message m = all.get(i);
                    if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                        out.add(m);
                    }
                }
            }
        }
        if (callback != null) {
            callback.onCallback(out);
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message m;
        synchronized (this) {
            m = messagesById.get(messageId);
        }
        if (callback != null) {
            callback.onCallback(m);
        }
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (this) {
            for (Message m : messagesById.values()) {
                if (TextUtils.equals(uid, m.getUId())) {
                    found = m;
                    break;
                }
            }
        }
        if (callback != null) {
            callback.onCallback(found);
        }
    }

    private synchronized void removeMessages(Collection<Integer> ids) {
        for (List<Message> list : messages.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (ids.contains(list.get(i).getMessageId())) {
                    list.remove(i);
                }
            }
        }
        for (Integer id : ids) {
            messagesById.remove(id);
        }
        for (Map.Entry<String, Conversation> e : conversations.entrySet()) {
            List<Message> list = messages.get(e.getKey());
            Conversation c = e.getValue();
            if (list == null || list.isEmpty()) {
                c.setLatestMessage(null);
                c.setLatestMessageId(0);
            } else {
                Message last = list.get(list.size() - 1);
                c.setLatestMessage(last.getContent());
                c.setLatestMessageId(last.getMessageId());
            }
        }
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] msgs, OperationCallback callback) {
        List<Integer> ids = new ArrayList<>();
        if (msgs != null) {
            for (Message m : msgs) {
                if (m != null) {
                    ids.add(m.getMessageId());
                }
            }
        }
        removeMessages(ids);
        if (callback != null) {
            callback.onCallback();
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        List<Integer> ids = new ArrayList<>();
        if (messageIds != null) {
            for (int id : messageIds) {
                ids.add(id);
            }
        }
        removeMessages(ids);
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        List<Integer> ids = new ArrayList<>();
        synchronized (this) {
            List<Message> all = messages.get(key(type, targetId));
            if (all != null) {
                for (Message m : all) {
                    ids.add(m.getMessageId());
                }
            }
        }
        removeMessages(ids);
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message m;
        synchronized (this) {
            m = messagesById.get(messageId);
        }
        if (m != null) {
            m.setExtra(extra);
        }
        if (callback != null) {
            callback.onCallback(m != null);
        }
    }

    public synchronized int getUnreadCountSync(Conversation.ConversationType... types) {
        int n = 0;
        for (Conversation c : getConversationListSync(types)) {
            n += c.getUnreadMessageCount();
        }
        return n;
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        int n = getUnreadCountSync(types);
        if (callback != null) {
            callback.onCallback(n);
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation c;
        synchronized (this) {
            c = conversations.get(key(type, targetId));
        }
        if (callback != null) {
            callback.onCallback(c == null ? 0 : c.getUnreadMessageCount());
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(new Conversation.ConversationType[0], callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation c = conversations.get(key(type, targetId));
            if (c != null) {
                c.setUnreadMessageCount(0);
            }
            List<Message> all = messages.get(key(type, targetId));
            if (all != null) {
                for (Message m : all) {
                    m.getReceivedStatus().setRead();
                }
            }
        }
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                callback.onFail(ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        currentChatRoomId = chatRoomId;
        // As the cloud does, a join hands out the chat room's latest messages (0: 10 of them, -1: none).
        List<Message> kept = chatRoomMessages(chatRoomId);
        int n = defMessageCount < 0 ? 0 : Math.min(kept.size(), defMessageCount == 0 ? 10 : defMessageCount);
        for (Message m : new ArrayList<>(kept.subList(kept.size() - n, kept.size()))) {
            injectIncomingMessage(m);
        }
        if (callback != null) {
            callback.onCallback();
        }
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        if (TextUtils.equals(chatRoomId, currentChatRoomId)) {
            currentChatRoomId = null;
        }
        if (callback != null) {
            callback.onCallback();
        }
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        void onError(String chatRoomId, ErrorCode code);
    }

    private static ChatRoomActionListener chatRoomActionListener;

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    /** Stand-in hook: the connection dropped and came back, and the chat room the user is in is being joined again. */
    public static void injectChatRoomRejoin() {
        final ChatRoomActionListener l = chatRoomActionListener;
        final String roomId = INSTANCE.currentChatRoomId;
        if (l != null && roomId != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onJoining(roomId);
                }
            });
        }
    }

    /** Stand-in: each chat room's messages, sent or delivered, kept as the cloud keeps them. */
    private static final Map<String, List<Message>> chatRoomMessages = new HashMap<>();

    static {
        addSentMessageObserver(RongIMClient::keepChatRoomMessage);
        addOnReceiveMessageListener((m, left) -> keepChatRoomMessage(m));
    }

    private static synchronized List<Message> chatRoomMessages(String chatRoomId) {
        return chatRoomMessages.computeIfAbsent(chatRoomId, k -> new ArrayList<>());
    }

    private static synchronized boolean keepChatRoomMessage(Message m) {
        if (m.getConversationType() == Conversation.ConversationType.CHATROOM && !chatRoomMessages(m.getTargetId()).contains(m)) {
            chatRoomMessages(m.getTargetId()).add(m);
        }
        return false;
    }
}
