// Stand-in for RongCloud IMKit 2.x io.rong.imkit.RongIM: the kit facade over the in-memory RongIMClient stand-in.
// It keeps the listeners, the user-info provider and cache, the message templates, and the unread observers.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo = true;
    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new HashMap<>();
    private UserInfo currentUserInfo;
    private boolean attachUserInfo;
    private boolean unreadMessageIcon;
    private boolean newComingMessageIcon;

    static {
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                UserInfo info = message.getContent() == null ? null : message.getContent().getUserInfo();
                if (info != null && info.getUserId() != null && cacheUserInfo) {
                    synchronized (INSTANCE.userCache) {
                        INSTANCE.userCache.put(info.getUserId(), info);
                    }
                }
                EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, left));
                INSTANCE.notifyUnreadObservers();
                return false;
            }
        });
        RongIMClient.addSentMessageObserver(new RongIMClient.SentMessageObserver() {
            @Override
            public void onSent(Message message) {
                EventBus.getDefault().post(new Event.MessageSentEvent(message));
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongIMClient.init(appContext, appKey);
        // The call kit's module starts with the kit, which then opens the call screen for incoming calls.
        io.rong.callkit.RongCallKit.init(appContext);
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            m.onInit(appKey);
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            m.onConnect(token);
        }
        return RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        try {
            RongIMClient.registerMessageType(type);
        } catch (AnnotationNotFoundException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (templates) {
            templates.put(tag.messageContent(), provider);
        }
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (templates) {
            return templates.get(type);
        }
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    UserInfo getUserInfoFromCache(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info;
        synchronized (userCache) {
            info = userCache.get(userId);
        }
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                synchronized (userCache) {
                    userCache.put(userId, info);
                }
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (userCache) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
        EventBus.getDefault().post(userInfo);
        if (currentUserInfo != null && TextUtils.equals(currentUserInfo.getUserId(), userInfo.getUserId())) {
            currentUserInfo = userInfo;
        }
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null) {
            RongIMClient.setCurrentUserId(userInfo.getUserId());
        }
        refreshUserInfoCache(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        attachUserInfo = state;
    }

    public void enableUnreadMessageIcon(boolean state) {
        unreadMessageIcon = state;
    }

    public void enableNewComingMessageIcon(boolean state) {
        newComingMessageIcon = state;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            m.onDisconnect();
        }
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (attachUserInfo && currentUserInfo != null && message.getContent() != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long time, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, time, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
        notifyUnreadObservers();
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, long time, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, time, callback);
        notifyUnreadObservers();
    }

    public void setMessageExtra(int messageId, String value, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(messageId, value, callback);
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().deleteRemoteMessages(type, targetId, messages, callback);
        if (messages != null) {
            int[] ids = new int[messages.length];
            for (int i = 0; i < messages.length; i++) {
                ids[i] = messages[i].getMessageId();
            }
            EventBus.getDefault().post(new Event.MessageDeleteEvent(ids));
        }
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
        EventBus.getDefault().post(new Event.MessageDeleteEvent(messageIds));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        EventBus.getDefault().post(new Event.ConversationRemoveEvent(type, targetId));
        notifyUnreadObservers();
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        EventBus.getDefault().post(new Event.ConversationUnreadEvent(type, targetId));
        notifyUnreadObservers();
    }

    public void getUnreadCount(Conversation.ConversationType[] types, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(types, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<java.util.List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, RongIMClient.ResultCallback<java.util.List<Message>> callback) {
        RongIMClient.getInstance().getLatestMessages(type, targetId, count, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, RongIMClient.ResultCallback<java.util.List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
        notifyUnreadObservers();
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types);
        }
        final int count = RongIMClient.getInstance().getUnreadCountSync(types);
        observer.onCountChanged(count);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unreadObservers) {
            unreadObservers.remove(observer);
        }
    }

    void notifyUnreadObservers() {
        Map<IUnReadMessageObserver, Conversation.ConversationType[]> copy;
        synchronized (unreadObservers) {
            copy = new HashMap<>(unreadObservers);
        }
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : copy.entrySet()) {
            e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCountSync(e.getValue()));
        }
    }
}
