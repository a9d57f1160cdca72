// Stand-in for RongCloud IMLib 2.x io.rong.imlib.RongIMClient: no cloud; each user's conversations and messages are
// kept, as IMLib keeps them, in a SQLite storage at files/<appKey>/<userId>/storage (tables RCT_CONVERSATION and
// RCT_MESSAGE; only types whose tag persists them). A sent private message is stored in the sender's storage, handed to
// the registered send observers and stored as an unread incoming one in the peer's storage, as the cloud would deliver
// it. A test or the start command can inject incoming messages (injectIncomingMessage), typing notices and connection
// changes. connect() accepts any non-empty token, or while the backend stand-in
// runs only a token it issued (the user id is then the one it issued the token to); otherwise the user id comes from the
// system property "rong.user.id", else from the current user info the kit is given, else the token itself.
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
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
        messageTypes.put("RC:FileMsg", io.rong.message.FileMessage.class);
        messageTypes.put("RC:VCSummary", io.rong.calllib.message.CallSTerminateMessage.class);
    }

    private static Context appContext;
    private static String appKey;
    /** Each open storage, by file path. */
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();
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
        init(context, null);
    }

    /** A new start closes the storages opened before it (the files stay). */
    public static void init(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
        synchronized (INSTANCE) {
            for (SQLiteDatabase db : INSTANCE.databases.values()) {
                db.close();
            }
            INSTANCE.databases.clear();
        }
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
        INSTANCE.db();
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

    /** The storage of a user as IMLib keeps it: files/<appKey>/<userId>/storage, opened on first use. */
    private synchronized SQLiteDatabase db(String userId) {
        if (appContext == null || userId == null) {
            return null;
        }
        File file = new File(appContext.getFilesDir(), appKey + File.separator + userId + File.separator + "storage");
        SQLiteDatabase db = databases.get(file.getPath());
        if (db == null) {
            file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS RCT_CONVERSATION (target_id TEXT PRIMARY KEY NOT NULL, category_id INTEGER DEFAULT 1,"
                    + " is_top INTEGER DEFAULT 0, last_time INTEGER DEFAULT 0, unread_count INTEGER DEFAULT 0, extra_column6 TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS RCT_MESSAGE (id INTEGER PRIMARY KEY AUTOINCREMENT, target_id TEXT, category_id INTEGER,"
                    + " message_direction INTEGER, read_status INTEGER, receive_time INTEGER, send_time INTEGER, clazz_name TEXT, content TEXT,"
                    + " send_status INTEGER, sender_id TEXT, extra_content TEXT, message_uid TEXT)");
            databases.put(file.getPath(), db);
        }
        return db;
    }

    private SQLiteDatabase db() {
        return db(currentUserId);
    }

    private static String[] args(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = String.valueOf(values[i]);
        }
        return out;
    }

    /** Stores a message in the user's storage (only types whose tag persists them, as IMLib does) and updates its conversation. */
    private synchronized Message store(SQLiteDatabase db, Message m) {
        if (m.getSentTime() == 0) {
            m.setSentTime(System.currentTimeMillis());
        }
        if (m.getReceivedTime() == 0) {
            m.setReceivedTime(System.currentTimeMillis());
        }
        if (m.getUId() == null) {
            m.setUId(UUID.randomUUID().toString());
        }
        MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
        if (db == null || m.getConversationType() == Conversation.ConversationType.CHATROOM || tag == null || (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return m;
        }
        ContentValues v = new ContentValues();
        v.put("target_id", m.getTargetId());
        v.put("category_id", m.getConversationType().getValue());
        v.put("message_direction", m.getMessageDirection().getValue());
        v.put("read_status", m.getReceivedStatus().getFlag());
        v.put("receive_time", m.getReceivedTime());
        v.put("send_time", m.getSentTime());
        v.put("clazz_name", tag.value());
        v.put("content", new String(m.getContent().encode(), StandardCharsets.UTF_8));
        v.put("send_status", m.getSentStatus().getValue());
        v.put("sender_id", m.getSenderUserId());
        v.put("extra_content", m.getExtra());
        v.put("message_uid", m.getUId());
        m.setMessageId((int) db.insert("RCT_MESSAGE", null, v));
        boolean unread = m.getMessageDirection() == Message.MessageDirection.RECEIVE && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED
                && !m.getReceivedStatus().isRead();
        db.execSQL("INSERT OR IGNORE INTO RCT_CONVERSATION (target_id, category_id) VALUES (?, ?)", args(m.getTargetId(), m.getConversationType().getValue()));
        db.execSQL("UPDATE RCT_CONVERSATION SET last_time = MAX(last_time, ?), unread_count = unread_count + ? WHERE target_id = ?",
                args(m.getSentTime(), unread ? 1 : 0, m.getTargetId()));
        return m;
    }

    private static MessageContent decode(String objectName, String json) {
        Class<? extends MessageContent> cls = getRegisteredMessageType(objectName);
        try {
            return cls == null ? null : cls.getConstructor(byte[].class).newInstance((Object) json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static final String MESSAGE_COLUMNS = "id, target_id, category_id, message_direction, read_status, receive_time, send_time, clazz_name, content, send_status, sender_id, extra_content, message_uid";

    private synchronized List<Message> queryMessages(String where, String... whereArgs) {
        List<Message> out = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return out;
        }
        try (Cursor c = db.rawQuery("SELECT " + MESSAGE_COLUMNS + " FROM RCT_MESSAGE WHERE " + where, whereArgs)) {
            while (c.moveToNext()) {
                Message m = Message.obtain(c.getString(1), Conversation.ConversationType.setValue(c.getInt(2)), decode(c.getString(7), c.getString(8)));
                m.setMessageId(c.getInt(0));
                m.setMessageDirection(Message.MessageDirection.setValue(c.getInt(3)));
                m.setReceivedStatus(new Message.ReceivedStatus(c.getInt(4)));
                m.setReceivedTime(c.getLong(5));
                m.setSentTime(c.getLong(6));
                m.setObjectName(c.getString(7));
                m.setSentStatus(Message.SentStatus.setValue(c.getInt(9)));
                m.setSenderUserId(c.getString(10));
                m.setExtra(c.getString(11));
                m.setUId(c.getString(12));
                out.add(m);
            }
        }
        return out;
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
        if (getRegisteredMessageType(objectName) == null) {
            throw new IllegalArgumentException("message type not registered: " + objectName);
        }
        MessageContent content = decode(objectName, json);
        if (content == null) {
            throw new IllegalArgumentException("cannot decode " + objectName + ": " + json);
        }
        Message m = Message.obtain(targetId, type, content);
        m.setObjectName(objectName);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        return injectIncomingMessage(m);
    }

    public static Message injectIncomingMessage(final Message m) {
        if (m.getMessageDirection() == null) {
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
        }
        INSTANCE.store(INSTANCE.db(), m);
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

    /** Stand-in hook: the cloud reports a connection change, e.g. KICKED_OFFLINE_BY_OTHER_CLIENT when the user logs in elsewhere. */
    public static void injectConnectionStatus(ConnectionStatusListener.ConnectionStatus status) {
        INSTANCE.setStatus(status);
    }

    private void notifySent(final Message m) {
        for (SentMessageObserver o : sentObservers) {
            o.onSent(m);
        }
    }

    /** What the cloud does with a sent private message: the peer's storage receives it as an unread incoming one. */
    private void deliverToPeer(Message sent) {
        if (sent.getConversationType() != Conversation.ConversationType.PRIVATE || TextUtils.equals(sent.getTargetId(), currentUserId)) {
            return;
        }
        Message copy = Message.obtain(currentUserId, Conversation.ConversationType.PRIVATE, sent.getContent());
        copy.setSenderUserId(currentUserId);
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSentStatus(Message.SentStatus.RECEIVED);
        copy.setSentTime(sent.getSentTime());
        copy.setUId(sent.getUId());
        store(db(sent.getTargetId()), copy);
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
        message.setSentStatus(Message.SentStatus.SENT);
        store(db(), message);
        deliverToPeer(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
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
        store(db(), m);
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
        store(db(), m);
        if (callback != null) {
            callback.onCallback(m);
        }
        return m;
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        return insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    /** The user's conversations (of the given types, all when none), top ones first, then the newest. */
    public synchronized List<Conversation> getConversationListSync(Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return out;
        }
        List<Conversation.ConversationType> wanted = types == null ? Collections.<Conversation.ConversationType>emptyList() : Arrays.asList(types);
        try (Cursor c = db.rawQuery("SELECT target_id, category_id, is_top, last_time, unread_count FROM RCT_CONVERSATION ORDER BY is_top DESC, last_time DESC", null)) {
            while (c.moveToNext()) {
                Conversation conversation = Conversation.obtain(Conversation.ConversationType.setValue(c.getInt(1)), c.getString(0), null);
                if (!wanted.isEmpty() && !wanted.contains(conversation.getConversationType())) {
                    continue;
                }
                conversation.setTop(c.getInt(2) == 1);
                conversation.setSentTime(c.getLong(3));
                conversation.setUnreadMessageCount(c.getInt(4));
                out.add(conversation);
            }
        }
        for (Conversation conversation : out) {
            List<Message> latest = getLatestMessagesSync(conversation.getConversationType(), conversation.getTargetId(), 1);
            if (!latest.isEmpty()) {
                Message m = latest.get(0);
                conversation.setLatestMessage(m.getContent());
                conversation.setLatestMessageId(m.getMessageId());
                conversation.setObjectName(m.getObjectName());
                conversation.setSenderUserId(m.getSenderUserId());
                conversation.setReceivedTime(m.getReceivedTime());
            }
        }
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

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        for (Conversation c : getConversationListSync(type)) {
            if (TextUtils.equals(targetId, c.getTargetId())) {
                return c;
            }
        }
        return null;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c = conversation(type, targetId);
        if (callback != null) {
            callback.onCallback(c);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = db() != null && db().delete("RCT_CONVERSATION", "target_id = ?", args(targetId)) > 0;
        }
        if (callback != null) {
            callback.onCallback(removed);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (db() != null) {
                db().execSQL("INSERT OR IGNORE INTO RCT_CONVERSATION (target_id, category_id) VALUES (?, ?)", args(targetId, type.getValue()));
                db().execSQL("UPDATE RCT_CONVERSATION SET is_top = ? WHERE target_id = ?", args(isTop ? 1 : 0, targetId));
            }
        }
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public List<Message> getLatestMessagesSync(Conversation.ConversationType type, String targetId, int count) {
        return queryMessages("target_id = ? AND category_id = ? ORDER BY id DESC LIMIT ?", args(targetId, type.getValue(), count));
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> out = getLatestMessagesSync(type, targetId, count);
        if (callback != null) {
            callback.onCallback(out);
        }
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> out = queryMessages("target_id = ? AND category_id = ? AND (? <= 0 OR id < ?) ORDER BY id DESC LIMIT ?",
                args(targetId, type.getValue(), oldestMessageId, oldestMessageId, count));
        if (callback != null) {
            callback.onCallback(out);
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        List<Message> found = queryMessages("id = ?", args(messageId));
        if (callback != null) {
            callback.onCallback(found.isEmpty() ? null : found.get(0));
        }
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        List<Message> found = queryMessages("message_uid = ?", args(uid));
        if (callback != null) {
            callback.onCallback(found.isEmpty() ? null : found.get(0));
        }
    }

    private synchronized void removeMessages(Collection<Integer> ids) {
        for (Integer id : ids) {
            if (db() != null) {
                db().delete("RCT_MESSAGE", "id = ?", args(id));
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
        synchronized (this) {
            if (db() != null) {
                db().delete("RCT_MESSAGE", "target_id = ? AND category_id = ?", args(targetId, type.getValue()));
            }
        }
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (this) {
            ContentValues v = new ContentValues();
            v.put("extra_content", extra);
            done = db() != null && db().update("RCT_MESSAGE", v, "id = ?", args(messageId)) > 0;
        }
        if (callback != null) {
            callback.onCallback(done);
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
        Conversation c = conversation(type, targetId);
        if (callback != null) {
            callback.onCallback(c == null ? 0 : c.getUnreadMessageCount());
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(new Conversation.ConversationType[0], callback);
    }

    /** Marks the conversation's received messages read and drops its unread count. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (db() != null) {
                db().execSQL("UPDATE RCT_CONVERSATION SET unread_count = 0 WHERE target_id = ?", args(targetId));
                db().execSQL("UPDATE RCT_MESSAGE SET read_status = read_status | 1 WHERE target_id = ? AND message_direction = ?",
                        args(targetId, Message.MessageDirection.RECEIVE.getValue()));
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
