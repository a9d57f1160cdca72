/*
 * Singleton glue between the app and the RongCloud IM and call SDKs. connectRongCloud logs in with
 * the stored token, retries after failures up to five times, and on success installs one SDK
 * receive listener that fans each incoming message out to the registered listeners, this manager
 * among them. onReceived branches on the custom content type to update the user, show dialogs,
 * start calls or launch the cleanup callback chains, and then handles the sound, the recall check
 * and a local push broadcast. The call-starting methods enforce a per-target rate limit for
 * anchors and check call availability before handing off to RongCallKit.
 */
package com.meldatra.tmyl.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.ApiTransformer;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastRunnable;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DialogFactory;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.db.RctConversationEntity;
import com.meldatra.tmyl.bean.db.RctConversationEntityDao;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.AnchorReplaceRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.CheckUpdateEvent;
import com.meldatra.tmyl.bean.rxbus.ConversationBottonViewEvent;
import com.meldatra.tmyl.bean.rxbus.OnekeyMatchSuccessEvent;
import com.meldatra.tmyl.bean.rxbus.TagMessageEvent;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.message.ChatExtensionModule;
import com.meldatra.tmyl.message.content.AnchorReplaceMessage;
import com.meldatra.tmyl.message.content.CallMessage;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.ClearHistoryMessage;
import com.meldatra.tmyl.message.content.ForceHangupMessage;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.message.content.MsgDeleteMessage;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.PayMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.message.content.SetTopMessage;
import com.meldatra.tmyl.message.content.TagMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.model.AnchorReplaceObserver;
import com.meldatra.tmyl.model.ChatCallPresenter;
import com.meldatra.tmyl.util.AppForegroundTracker;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.CallChooseDialog;
import com.meldatra.tmyl.view.widget.dialog.ViolationNoticeDialog;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.RongCallProxy;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.eventbus.EventBus;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance acts as conversation click listener, user-info provider, unread-count observer,
 * connection-status listener and receive listener. Within this class, it registers itself only as
 * the unread observer and as a receive listener.
 */
public final class ImManager implements RongIM.ConversationClickListener, RongIM.ConversationListBehaviorListener, RongIM.UserInfoProvider, IUnReadMessageObserver, RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {
    /**
     * Set to true only by a successful connect. It is reset to false by a token error, a connect
     * error or a kick by another client. fetchUnreadCount requires it to be true.
     */
    private boolean rcConnected;
    /**
     * Ordered by insertion and free of duplicates. Both adding and dispatching synchronize on this
     * list itself.
     */
    private List<RongIMClient.OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    /**
     * The same five types are used for conversation-list requests, unread counts and every cleanup
     * chain.
     */
    public final Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE};
    /**
     * Read once at construction from the "rc.notification" preference, defaulting to false.
     * Because the field is public and not final, a later write takes effect in onReceived without
     * the preference being read again.
     */
    public boolean notificationEnabled = PrefsHelper.SingletonHolder.getInstance().getBoolean("rc.notification", false);
    /**
     * Shared by onTokenIncorrect and onError and never reset in this class. After five counted
     * failures in total, no further automatic reconnect is scheduled.
     */
    private int tokenRetryCount = 0;
    /**
     * Maps a target id to the time, in ms, of the last call attempt to it. Entries are only added
     * or overwritten, never removed. The map is not synchronized.
     */
    private HashMap<String, Long> lastCallTimeMap = new HashMap<>();
    /**
     * Set when the current user is the receiving side of a one-key match. This class never reads
     * it back.
     */
    public OneKeyMatchCallMessage pendingOneKeyMatchCall = null;

    /**
     * Holder idiom: the instance is created when SingletonHolder is first initialised, which
     * happens on the first getInstance call. Class initialisation makes the construction happen
     * once.
     */
    static final class SingletonHolder {
        private static final ImManager instance = new ImManager();
    }

    public static ImManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Duplicates are detected with contains, which uses equals. An add made while a dispatch is
     * running waits for it to finish, because both lock the same list.
     */
    public final void addReceiveListener(RongIMClient.OnReceiveMessageListener onReceiveMessageListener) {
        synchronized (this.receiveListeners) {
            if (!this.receiveListeners.contains(onReceiveMessageListener)) {
                this.receiveListeners.add(onReceiveMessageListener);
            }
        }
    }

    /**
     * Looks for the first DefaultExtensionModule among the registered modules. Only when one is
     * found is it unregistered and a ChatExtensionModule registered in its place. A null list, or
     * a list without a default module, changes nothing, so a ChatExtensionModule is never added on
     * its own.
     */
    public static void replaceDefaultExtensionModule() {
        IExtensionModule iExtensionModule;
        List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();
        if (extensionModules != null) {
            Iterator<IExtensionModule> it = extensionModules.iterator();
            while (true) {
                // The loop ends either on the first DefaultExtensionModule, which stays in
                // iExtensionModule, or when the iterator runs out, which leaves iExtensionModule
                // null.
                if (it.hasNext()) {
                    iExtensionModule = it.next();
                    if (iExtensionModule instanceof DefaultExtensionModule) {
                        break;
                    }
                } else {
                    iExtensionModule = null;
                    break;
                }
            }
            if (iExtensionModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(iExtensionModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ChatExtensionModule());
            }
        }
    }

    /**
     * The SDK calls this with the new unread total for conversationTypes, as registered in the
     * connect success handler. The total is forwarded unchanged as an UnreadMsgEvent.
     */
    @Override
    public final void onCountChanged(int i) {
        EventBusHelper.post(new UnreadMsgEvent(i));
    }

    /**
     * Only KICKED_OFFLINE_BY_OTHER_CLIENT has an effect: it marks the connection as down and shows
     * the login-expired dialog on the current activity. Every other status, network loss included,
     * returns without changing anything.
     */
    @Override
    public final void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (!connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE)) {
                return;
            }
            return;
        }
        this.rcConnected = false;
        DialogManager.getDialog().showLoginExpireDialog(AppManager.getInstance().currentActivity());
    }

    /**
     * Does nothing when no user info is stored. After a failure it schedules itself again: a bad
     * token is refreshed and persisted before reconnecting, while other errors reconnect after
     * 1000 ms. Both paths stop once tokenRetryCount exceeds 5.
     */
    public final void connectRongCloud() {
        if (!UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            return;
        }
        RongIM.connect(UserManager.InstanceHolder.getInstance().userInfo.getRcToken(), new RongIMClient.ConnectCallback() {
            @Override
            public final void onTokenIncorrect() {
                ImManager.this.rcConnected = false;
                Logger.e("RongCloud token invalid!");
                ImManager.this.tokenRetryCount++;
                // The count is incremented before the check, so retries happen at counts 1 through
                // 5. The sixth failure is only logged.
                if (ImManager.this.tokenRetryCount <= 5) {
                    ChatCallPresenter.InstanceHolder.getInstance().refreshRcToken(token -> {
                        // The new token must be stored in the user info and persisted before
                        // reconnecting, because connectRongCloud reads the token from there.
                        UserManager.InstanceHolder.getInstance().userInfo.setRcToken(token);
                        UserManager.InstanceHolder.getInstance().persistUser();
                        // The reconnect is posted to the main handler, so it runs on the main
                        // looper.
                        ThreadUtils.getMainHandler().post(new Runnable() {
                            @Override
                            public final void run() {
                                ImManager.this.connectRongCloud();
                            }
                        });
                    });
                }
            }

            // Notifies every registered listener; only this manager's own result is returned.
            private boolean dispatchReceived(Message message, int i) {
                synchronized (ImManager.this.receiveListeners) {
                    // With no listeners registered, the message is reported as handled (true).
                    if (ImManager.this.receiveListeners.size() > 0) {
                        boolean handled = true;
                        for (RongIMClient.OnReceiveMessageListener onReceiveMessageListener : ImManager.this.receiveListeners) {
                            // Only the return value of an ImManager listener decides the result.
                            // Other listeners, such as the room listener, are called only for
                            // their side effects, and their return values are dropped. If no
                            // ImManager is registered, the result stays true.
                            if (onReceiveMessageListener instanceof ImManager) {
                                handled = onReceiveMessageListener.onReceived(message, i);
                            } else {
                                onReceiveMessageListener.onReceived(message, i);
                            }
                        }
                        return handled;
                    }
                    return true;
                }
            }

            @Override
            public final void onError(RongIMClient.ErrorCode errorCode) {
                ImManager.this.rcConnected = false;
                Logger.e("RongCloud login error,error code :" + errorCode.getValue());
                // Connect errors and token errors share one counter, so together they allow five
                // retries.
                ImManager.this.tokenRetryCount++;
                if (ImManager.this.tokenRetryCount <= 5) {
                    // Waits 1000 ms before trying again; unlike the token path, no new token is
                    // requested.
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ImManager.this.connectRongCloud();
                        }
                    }, 1000L);
                }
            }

            @Override
            public final void onSuccess(String userId) {
                // Marks the connection as up before the listeners are installed, so
                // fetchUnreadCount works as soon as the connect succeeds.
                ImManager.this.rcConnected = true;
                Logger.i("RongCloud login success!");
                RongPushClient.updatePushContentShowStatus(AppContext.application, true);
                // This manager is registered before the room listener, so it is notified first.
                // addReceiveListener skips duplicates, so later successful reconnects do not
                // register either one twice.
                ImManager.this.addReceiveListener(ImManager.this);
                ImManager.this.addReceiveListener(RoomManager.getInstance().receiveListener);
                // Installs a fresh SDK-level listener on each successful connect. This listener is
                // the only caller of dispatchReceived.
                RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                    @Override
                    public final boolean onReceived(Message message, int i) {
                        return dispatchReceived(message, i);
                    }
                });
                RongIM.getInstance().addUnReadMessageCountChangedObserver(ImManager.this, ImManager.this.conversationTypes);
                // The CallBilling singleton becomes the SDK's app-level call listener.
                CallBilling callBilling = CallBilling.getInstance();
                RongCallProxy.getInstance().setmAppCallListener(callBilling);
                // Pushes the current user's id, name and avatar to the SDK once the connection is
                // up.
                ImManager.updateCurrentUserInfo();
            }
        });
    }

    @Override
    public final boolean onReceived(final Message message, int i) {
        // Without stored user info, the method returns true immediately, skipping the type
        // branches, the sound, the recall check and the local push.
        if (!UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            return true;
        }
        // The instanceof chain is exclusive: only the first matching content type runs its branch.
        // Everything after the chain runs for every message.
        if (message.getContent() instanceof GiftMessage) {
            // Gift handling is gated by the "noti_gift" preference, which defaults to true. It
            // applies only to gifts whose id equals the current user's id.
            if (PrefsHelper.SingletonHolder.getInstance().getBoolean("noti_gift", true)) {
                final GiftMessage giftMessage = (GiftMessage) message.getContent();
                if (TextUtils.equals(giftMessage.getId(), UserManager.InstanceHolder.getInstance().userInfo.getId())) {
                    ToastUtils toastUtils = DialogManager.getToastUtils();
                    Application application = AppContext.application;
                    String text = "收到礼物[" + giftMessage.getTitle() + "]";
                    // The toast and the gift animation both go through the main handler, because
                    // they touch the UI.
                    ThreadUtils.getMainHandler().post(new ToastRunnable(toastUtils, application, text));
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public final void run() {
                            ImManager.showGiftAnimation(giftMessage);
                        }
                    });
                }
            }
        } else if (message.getContent() instanceof PayMessage) {
            PayMessage payMessage = (PayMessage) message.getContent();
            // Coins, points and VIP state are overwritten with the values carried in the message,
            // and the user is then persisted.
            UserManager.InstanceHolder.getInstance().userInfo.setCoins(payMessage.getCoins());
            UserManager.InstanceHolder.getInstance().userInfo.setPoint(payMessage.getPoint());
            UserManager.InstanceHolder.getInstance().userInfo.setVip(payMessage.isVip());
            UserManager.InstanceHolder.getInstance().persistUser();
        } else if (message.getContent() instanceof AnchorReplaceMessage) {
            ChatCallPresenter instance = ChatCallPresenter.InstanceHolder.getInstance();
            MessageDbHelper.MessageDbHelperHolder.getInstance();
            // Replacement data is requested only when a message database path exists. The request
            // carries every conversation id that MessageDbHelper reports.
            if (MessageDbHelper.getDbPath() != null) {
                instance.api.getAnchorReplaceData(new AnchorReplaceRequest(MessageDbHelper.MessageDbHelperHolder.getInstance().getConversationIds())).compose(new ApiTransformer()).subscribe(new AnchorReplaceObserver(instance));
            }
        } else if (message.getContent() instanceof CallMessage) {
            // Call and QA messages are re-posted on the app event bus unchanged.
            EventBusHelper.post((CallMessage) message.getContent());
        } else if (message.getContent() instanceof QaMessage) {
            EventBusHelper.post((QaMessage) message.getContent());
        } else if (message.getContent() instanceof ClearHistoryMessage) {
            // Starts the clear-history chain with a full conversation list over all five
            // conversation types.
            RongIMClient.getInstance().getConversationList(new ClearHistoryCallback(this, (ClearHistoryMessage) message.getContent()), this.conversationTypes);
        } else if (message.getContent() instanceof SetTopMessage) {
            Conversation.ConversationType conversationType = message.getConversationType();
            String targetId = message.getTargetId();
            boolean isSetTop = ((SetTopMessage) message.getContent()).isSetTop();
            // An empty target id is skipped. The pin result is ignored through NoOpResultCallback.
            if (!TextUtils.isEmpty(targetId) && RongIM.getInstance() != null) {
                RongIM.getInstance().setConversationToTop(conversationType, targetId, isSetTop, new NoOpResultCallback(this));
            }
        } else if (message.getContent() instanceof CheckUpdateMessage) {
            EventBusHelper.post(new CheckUpdateEvent());
        } else if (message.getContent() instanceof PopupNoticeMessage) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    ImManager.showPopupNotice(message);
                }
            });
        } else if (message.getContent() instanceof ForceHangupMessage) {
            ForceHangupMessage forceHangupMessage = (ForceHangupMessage) message.getContent();
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            // The call is hung up only when the command names the current user and its cid equals
            // the id of the active call. With no active call, nothing happens.
            if (TextUtils.equals(forceHangupMessage.getUid(), UserManager.InstanceHolder.getInstance().userInfo.getId()) && callSession != null && callSession.getCallId() != null && TextUtils.equals(callSession.getCallId(), forceHangupMessage.getCid())) {
                CallBilling.hangUpCall2();
            }
        } else if (message.getContent() instanceof TagMessage) {
            TagMessage tagMessage = (TagMessage) message.getContent();
            MessageDbHelper messageDbHelper = MessageDbHelper.MessageDbHelperHolder.getInstance();
            // The tag text is stored in extra_column6 of the first local conversation row whose
            // target id equals the tag's uid, and only when the database helper is initialised.
            // The TagMessageEvent is posted either way.
            if (messageDbHelper.isInit) {
                List<RctConversationEntity> list = messageDbHelper.rctConversationEntityDao.queryBuilder().where(RctConversationEntityDao.Properties.Target_id.eq(tagMessage.getUid())).limit(1).build().list();
                if (list != null && list.size() > 0) {
                    list.get(0).setExtra_column6(tagMessage.toString());
                    messageDbHelper.rctConversationEntityDao.update(list.get(0));
                }
            }
            EventBus.getDefault().post(new TagMessageEvent(message.getConversationType(), tagMessage.getUid()));
        } else if (message.getContent() instanceof OneKeyMatchCallMessage) {
            // A one-key match is acted on only when there is no current call session. During a
            // call, the message is ignored.
            if (RongCallClient.getInstance() == null || RongCallClient.getInstance().getCallSession() == null) {
                ThreadUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ImManager.this.handleOneKeyMatchSuccess(message);
                    }
                });
            }
        } else if (message.getContent() instanceof TaskRewardMessage) {
            Logger.i(((TaskRewardMessage) message.getContent()).getTitle());
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    ImManager.this.showTaskRewardDialog(message);
                }
            });
        } else if (message.getContent() instanceof MsgDeleteMessage) {
            MsgDeleteMessage msgDeleteMessage = (MsgDeleteMessage) message.getContent();
            // The referenced message is looked up by its uid only when msgId is non-empty and the
            // command names the current user. RecallMessageCallback then deletes it.
            if (!TextUtils.isEmpty(msgDeleteMessage.getMsgId()) && TextUtils.equals(msgDeleteMessage.getUid(), UserManager.InstanceHolder.getInstance().userInfo.getId())) {
                RongIMClient.getInstance().getMessageByUid(msgDeleteMessage.getMsgId(), new RecallMessageCallback(this));
            }
        }
        // The sound plays only while the app is not in the foreground and notifications are
        // enabled. Only text, voice and image messages trigger it, using the platform default
        // sound of type 2.
        if (!AppForegroundTracker.getInstance().foreground && this.notificationEnabled) {
            MessageContent content = message.getContent();
            if ((content instanceof TextMessage) || (content instanceof VoiceMessage) || (content instanceof ImageMessage)) {
                RingtoneManager.getRingtone(AppContext.application, RingtoneManager.getDefaultUri(2)).play();
            }
        }
        // Runs for every message that gets this far, whatever branch was taken above.
        handleRecallMessage(message);
        Context application = AppContext.application;
        // Broadcast a local push notification for messages from others while the app is in the foreground.
        pushNotification:
        {
            // The local notification is built only in the foreground and only for messages not
            // sent by the current user. Text content is shown as-is, while voice, image and gift
            // get fixed labels. Any other content type breaks out of the labelled block.
            if (AppForegroundTracker.getInstance().foreground && !TextUtils.equals(message.getSenderUserId(), UserManager.InstanceHolder.getInstance().userInfo.getId())) {
                String pushContent;
                MessageContent content = message.getContent();
                if (content instanceof TextMessage) {
                    pushContent = ((TextMessage) content).getContent();
                } else if (content instanceof VoiceMessage) {
                    pushContent = "[语音]";
                } else if (content instanceof ImageMessage) {
                    pushContent = "[图片]";
                } else if (content instanceof GiftMessage) {
                    GiftMessage giftMessage = (GiftMessage) content;
                    pushContent = "礼物[" + giftMessage.getTitle() + "]";
                } else {
                    break pushNotification;
                }
                // Uses the name from the attached user info when there is one; otherwise a fixed
                // fallback label is used.
                String name = message.getContent().getUserInfo() != null ? message.getContent().getUserInfo().getName() : "语聊用户";
                PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();
                pushNotificationMessage.setPushContent(pushContent);
                pushNotificationMessage.setConversationType(RongPushClient.ConversationType.setValue(message.getConversationType().getValue()));
                pushNotificationMessage.setTargetId(message.getTargetId());
                pushNotificationMessage.setTargetUserName(name);
                pushNotificationMessage.setSenderId(message.getSenderUserId());
                pushNotificationMessage.setSenderName(name);
                if (message.getContent() instanceof RecallNotificationMessage) {
                    pushNotificationMessage.setObjectName("RC:RcNtf");
                } else {
                    pushNotificationMessage.setObjectName(message.getObjectName());
                }
                // Filled in as a local-source message, with the current user as recipient and the
                // message uid as the push id.
                pushNotificationMessage.setPushFlag("false");
                pushNotificationMessage.setToId(RongIMClient.getInstance().getCurrentUserId());
                pushNotificationMessage.setSourceType(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE);
                pushNotificationMessage.setPushId(message.getUId());
                Intent intent = new Intent();
                intent.setAction("io.rong.push.intent.MESSAGE_ARRIVED");
                intent.putExtra("pushType", PushType.RONG.getName());
                intent.putExtra("message", pushNotificationMessage);
                // Sent as a broadcast restricted to this app's own package, with the SDK's
                // message-arrived action and pushType RONG.
                intent.setPackage(application.getPackageName());
                application.sendBroadcast(intent);
            }
        }
        // Posted for every message that reaches this point, carrying its content.
        EventBusHelper.post(new ConversationBottonViewEvent(message.getContent()));
        // Returns true when notifications are disabled or the user is in a room. For example, with
        // notifications off it returns true; with notifications on and no room, it returns false.
        return !this.notificationEnabled || RoomManager.getInstance().isInRoom();
    }

    /**
     * Plays the gift's svg as an overlay on the current activity. A MalformedURLException is
     * printed, and no animation is shown.
     */
    private static void showGiftAnimation(GiftMessage giftMessage) {
        try {
            SvgaPlayer.InstanceHolder.getInstance().playOverlay(AppManager.getInstance().currentActivity(), giftMessage.getSvg());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the notice targets the current user. A link notice opens a centred
     * ViolationNoticeDialog, 270 dp wide and not cancellable, whose click opens a chat. Any other
     * notice opens a count-down dialog lasting waitSecond × 1000 ms, so 5 seconds becomes 5000.
     */
    private static void showPopupNotice(Message message) {
        final PopupNoticeMessage popupNoticeMessage = (PopupNoticeMessage) message.getContent();
        if (TextUtils.equals(popupNoticeMessage.getTargetId(), UserManager.InstanceHolder.getInstance().userInfo.getId())) {
            final Activity currentActivity = AppManager.getInstance().currentActivity();
            if (popupNoticeMessage.isLinkNotice()) {
                DialogManager.getDialog();
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ImManager.openNoticeLink(popupNoticeMessage, currentActivity, view);
                    }
                };
                ViolationNoticeDialog violationNoticeDialog = new ViolationNoticeDialog(currentActivity, popupNoticeMessage);
                violationNoticeDialog.message = popupNoticeMessage;
                violationNoticeDialog.onClickListener = onClickListener;
                WindowManager.LayoutParams attributes = violationNoticeDialog.getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = ScreenUtils.dp2px(currentActivity, 270.0f);
                violationNoticeDialog.getWindow().setAttributes(attributes);
                violationNoticeDialog.setCancelable(false);
                violationNoticeDialog.setCanceledOnTouchOutside(false);
                violationNoticeDialog.show();
                return;
            }
            DialogManager.getDialog();
            String content = popupNoticeMessage.getContent();
            int waitSecond = popupNoticeMessage.getWaitSecond() * 1000;
            AppDialogs.showCountDownDialog(currentActivity, content, waitSecond, false, null);
        }
    }

    /**
     * Parses the link info's content as JSON with "id" and "nickname" keys. Any exception,
     * including a missing key or bad JSON, is logged, and nothing is opened.
     */
    private static void openNoticeLink(PopupNoticeMessage popupNoticeMessage, Activity activity, View view) {
        try {
            JSONObject linkInfo = new JSONObject(popupNoticeMessage.getLinkInfo().getContent());
            String targetId = linkInfo.getString("id");
            String nickname = linkInfo.getString("nickname");
            getInstance();
            // No avatar is passed, so cacheUserInfo skips caching and only the conversation is
            // opened.
            startPrivateChat(activity, targetId, nickname, null);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * The sender side ("from" equals the current user) starts a call to "to". The receiving side
     * only stores the message in pendingOneKeyMatchCall. A user who is neither side gets only the
     * event and the toast.
     */
    private void handleOneKeyMatchSuccess(Message message) {
        final OneKeyMatchCallMessage oneKeyMatchCallMessage = (OneKeyMatchCallMessage) message.getContent();
        EventBusHelper.post(new OnekeyMatchSuccessEvent());
        final Activity currentActivity = AppManager.getInstance().currentActivity();
        DialogManager.getToastUtils();
        ToastUtils.showToastRes(currentActivity, R.string.hint_match_succ);
        String id = UserManager.InstanceHolder.getInstance().userInfo.getId();
        if (TextUtils.equals(id, oneKeyMatchCallMessage.getFrom())) {
            // When the sender is in a room, it leaves the room first, finishes AudioRoomActivity,
            // and only then calls. If leaving fails, onFail does nothing, so no call is made.
            if (RoomManager.getInstance().isInRoom()) {
                RoomManager.getInstance().leaveRoom((com.trello.rxlifecycle2.LifecycleProvider) null, new RequestCallback() {
                    @Override
                    public final void onSuccess(Object result) {
                        AppManager.getInstance().finishActivity(AudioRoomActivity.class);
                        // VOICE_CALL maps to an audio call; every other call type maps to video.
                        RongCallKit.CallMediaType callMediaType = oneKeyMatchCallMessage.getCallType() == CallType.VOICE_CALL ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO;
                        ImManager.this.startCallOfType(currentActivity, oneKeyMatchCallMessage.getTo(), null, null, callMediaType);
                    }

                    @Override
                    public final void onFail(int i, String str) {
                    }

                    @Override
                    public final void onStart() {
                    }
                });
            } else {
                RongCallKit.CallMediaType callMediaType = oneKeyMatchCallMessage.getCallType() == CallType.VOICE_CALL ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO;
                startCallOfType(currentActivity, oneKeyMatchCallMessage.getTo(), null, null, callMediaType);
            }
        } else if (TextUtils.equals(id, oneKeyMatchCallMessage.getTo())) {
            this.pendingOneKeyMatchCall = oneKeyMatchCallMessage;
        }
    }

    /**
     * Opens TaskRedpkgActivityDialog with the reward message under "task_reward". Nothing happens
     * when there is no current activity.
     */
    private void showTaskRewardDialog(Message message) {
        TaskRewardMessage taskRewardMessage = (TaskRewardMessage) message.getContent();
        Activity currentActivity = AppManager.getInstance().currentActivity();
        if (currentActivity != null) {
            DialogManager.getDialog();
            Intent intent = new Intent(currentActivity, TaskRedpkgActivityDialog.class);
            intent.putExtra("task_reward", taskRewardMessage);
            currentActivity.startActivity(intent);
        }
    }

    /**
     * Only text, voice and image messages are checked. recallReadReceipt runs when the extra is
     * non-empty JSON with "recall" set to true, the message has not been retrieved, and the
     * current activity is a ConversationActivity.
     */
    public static void handleRecallMessage(Message message) {
        String extra;
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        } else if (content instanceof VoiceMessage) {
            extra = ((VoiceMessage) content).getExtra();
        } else if (content instanceof ImageMessage) {
            extra = ((ImageMessage) content).getExtra();
        } else {
            return;
        }
        try {
            // The && chain short-circuits, so an empty extra is never parsed. optBoolean yields
            // false when "recall" is absent. Malformed JSON throws, and the exception is printed.
            if (!TextUtils.isEmpty(extra) && !message.getReceivedStatus().isRetrieved() && new JSONObject(extra).optBoolean("recall") && (AppManager.getInstance().currentActivity() instanceof ConversationActivity)) {
                ChatCallPresenter.InstanceHolder.getInstance().recallReadReceipt(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the SDK receive listener before logging out, then releases the room manager.
     */
    public static void logout() {
        if (RongIM.getInstance() != null) {
            RongIM.setOnReceiveMessageListener(null);
            RongIM.getInstance().logout();
        }
        if (RoomManager.getInstance() != null) {
            RoomManager.getInstance().release();
        }
    }

    /**
     * Always returns null immediately. The fetched nickname and avatar reach the SDK cache later,
     * through refreshUserInfoFromResponse.
     */
    @Override
    public final UserInfo getUserInfo(final String str) {
        ChatCallPresenter.InstanceHolder.getInstance().getUserDetail(str, response -> refreshUserInfoFromResponse(str, response));
        return null;
    }

    /**
     * Needs both the response and its data to be present. cacheUserInfo additionally drops empty
     * names and avatars.
     */
    private void refreshUserInfoFromResponse(String str, BaseResponse response) throws Exception {
        if (response != null && response.getData() != null) {
            cacheUserInfo(str, ((UserDetailResponse) response.getData()).getNickname(), ((UserDetailResponse) response.getData()).getAvatar());
        }
    }

    /**
     * Does nothing without stored user info. Otherwise it sets the current user in the SDK and
     * turns on attaching user info to outgoing messages.
     */
    public static void updateCurrentUserInfo() {
        if (!UserManager.InstanceHolder.getInstance().hasUserInfo()) {
            return;
        }
        UserInfoBean userInfoBean = UserManager.InstanceHolder.getInstance().userInfo;
        UserInfo userInfo = new UserInfo("" + userInfoBean.getId(), userInfoBean.getNickname(), Uri.parse(userInfoBean.getAvatar()));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * Caches only when id, name and portrait are all non-empty. For example, a user with no avatar
     * is skipped entirely.
     */
    private static void cacheUserInfo(String userId, String name, String portraitUri) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(portraitUri)) {
            UserInfo userInfo = new UserInfo(userId, name, Uri.parse(portraitUri));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    public static void refreshUserInfoCache(UserInfo userInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Does nothing, and never invokes the callback, when RongIM has no instance.
     */
    public final void getUnreadCount2(RongIMClient.ResultCallback<Integer> resultCallback) {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getUnreadCount(this.conversationTypes, resultCallback);
        }
    }

    /**
     * Also requires an established connection. The count is posted as an UnreadMsgEvent, and
     * errors are logged with their code.
     */
    public final void fetchUnreadCount() {
        if (RongIM.getInstance() != null && this.rcConnected) {
            RongIM.getInstance().getUnreadCount(this.conversationTypes, new RongIMClient.ResultCallback() {
                @Override
                @SuppressLint({"LongLogTag"})
                public final void onSuccess(Object obj) {
                    Integer num = (Integer) obj;
                    EventBusHelper.post(new UnreadMsgEvent(num));
                }

                @Override
                public final void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.e("RongCloud getUnreadCount error,error code :" + errorCode.getValue());
                }
            });
        }
    }

    /**
     * Caches the user info when all three values are given, then asks AppManager to finish any
     * ConversationActivity before opening the private conversation.
     */
    public static void startPrivateChat(Context context, String str, String str2, String str3) {
        if (RongIM.getInstance() == null) {
            return;
        }
        cacheUserInfo(str, str2, str3);
        AppManager.getInstance().finishActivity(ConversationActivity.class);
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, str, str2);
    }

    /**
     * Order of steps: SDK check, room check, anchor rate limit, record the attempt time, cache
     * user info, create the loading dialog, send the call invite, then fetch call info. The
     * fetched flags decide between a choice dialog, a direct call or a toast.
     */
    public final void startCall(final Context context, final String str, final String str2, final String str3) {
        if (RongIM.getInstance() == null) {
            return;
        }
        if (RoomManager.getInstance().isInRoom()) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(context, R.string.rc_voip_call_inroom_error);
            return;
        }
        int makeCallLimit = UserManager.InstanceHolder.getInstance().userInfo.getMakeCallLimit();
        Long lastCallTime = this.lastCallTimeMap.get(str);
        // Applies only to anchors with a positive limit who have already called this target. The
        // elapsed time is truncated to whole seconds: with a limit of 60, a call 60.9 s later
        // gives 60 and is blocked, while one 61 s later is allowed.
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR && makeCallLimit > 0 && lastCallTime != null && (System.currentTimeMillis() - lastCallTime.longValue()) / 1000 <= makeCallLimit) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(context, R.string.hint_makecall_limit);
            return;
        }
        // The attempt time is recorded before any network request, so a call attempt that later
        // fails still counts toward the limit.
        this.lastCallTimeMap.put(str, Long.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            cacheUserInfo(str, str2, str3);
        }
        DialogManager.getDialog();
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.waitting));
        ChatCallPresenter.InstanceHolder.getInstance().callInvite(str);
        BaseObserver observer = new BaseObserver() {
            @Override
            public final void onNext(Object obj) {
                BeforeChatInfoResponse beforeChatInfoResponse2 = (BeforeChatInfoResponse) obj;
                loadingDialog.dismiss();
                // The choice dialog opens for video plus voice, or for voice plus locked voice.
                // Video alone starts a video call, and voice alone (with no locked voice) starts
                // an audio call. Otherwise a toast appears, worded by the current user's role.
                if ((beforeChatInfoResponse2.isEnableVideo() && beforeChatInfoResponse2.isEnableVoice()) || (beforeChatInfoResponse2.isEnableVoice() && beforeChatInfoResponse2.isEnableLockedVoice())) {
                    DialogManager.getDialog();
                    Context context2 = context;
                    String str4 = str;
                    CallChooseDialog callChooseDialog = new CallChooseDialog(context);
                    callChooseDialog.context = context2;
                    callChooseDialog.targetId = str4;
                    callChooseDialog.nickName = null;
                    callChooseDialog.url = null;
                    callChooseDialog.chatInfo = beforeChatInfoResponse2;
                    BeforeChatInfoResponse beforeChatInfoResponse3 = callChooseDialog.chatInfo;
                    if (beforeChatInfoResponse3 != null) {
                        // Each option in the dialog is visible only when its flag in the fetched
                        // info is set.
                        callChooseDialog.audio.setVisibility(beforeChatInfoResponse3.isEnableVoice() ? View.VISIBLE : View.GONE);
                        callChooseDialog.audioSecret.setVisibility(beforeChatInfoResponse3.isEnableLockedVoice() ? View.VISIBLE : View.GONE);
                        callChooseDialog.video.setVisibility(beforeChatInfoResponse3.isEnableVideo() ? View.VISIBLE : View.GONE);
                    }
                    WindowManager.LayoutParams attributes = callChooseDialog.getWindow().getAttributes();
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = ScreenUtils.getScreenWidth(context2);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    callChooseDialog.getWindow().setAttributes(attributes);
                    callChooseDialog.setCancelable(true);
                    callChooseDialog.setCanceledOnTouchOutside(true);
                    callChooseDialog.show();
                } else if (beforeChatInfoResponse2.isEnableVideo() && !beforeChatInfoResponse2.isEnableVoice()) {
                    ImManager.startSingleCall(context, str, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, beforeChatInfoResponse2);
                } else if (!beforeChatInfoResponse2.isEnableVideo() && beforeChatInfoResponse2.isEnableVoice()) {
                    ImManager.startSingleCall(context, str, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO, beforeChatInfoResponse2);
                } else {
                    DialogManager.getToastUtils();
                    ToastUtils.showToast(context, context.getString(UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR ? R.string.error_anchor_self_not_enable_call : R.string.error_anchor_not_enable_call));
                }
            }

            @Override
            public final void onFailure(ApiException apiException) {
                loadingDialog.dismiss();
                DialogManager.getToastUtils();
                ToastUtils.showToast(context, apiException.message);
            }

            // The loading dialog appears on subscription, and both onNext and onFailure dismiss
            // it.
            @Override
            public final void onSubscribe(Disposable disposable) {
                loadingDialog.show();
            }
        };
        ChatCallPresenter.InstanceHolder.getInstance().getCallInfo(context, str, observer);
    }

    /**
     * Uses the same room and rate-limit guards as startCall. Anchors skip the server query and are
     * checked against their own voice and video switches. Other users fetch the target's call
     * info, and the call starts only if the requested type is enabled there.
     */
    public final void startCallOfType(final Context context, final String str, String str2, String str3, final RongCallKit.CallMediaType callMediaType) {
        if (RongIM.getInstance() == null) {
            return;
        }
        if (RoomManager.getInstance().isInRoom()) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(context, R.string.rc_voip_call_inroom_error);
            return;
        }
        int makeCallLimit = UserManager.InstanceHolder.getInstance().userInfo.getMakeCallLimit();
        Long lastCallTime = this.lastCallTimeMap.get(str);
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR && makeCallLimit > 0 && lastCallTime != null && (System.currentTimeMillis() - lastCallTime.longValue()) / 1000 <= makeCallLimit) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(context, R.string.hint_makecall_limit);
            return;
        }
        this.lastCallTimeMap.put(str, Long.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            cacheUserInfo(str, str2, str3);
        }
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR) {
            if (callMediaType == RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO && !UserManager.InstanceHolder.getInstance().userInfo.isVoiceSwitch()) {
                DialogManager.getToastUtils();
                ToastUtils.showToast(context, context.getString(R.string.error_anchor_self_not_enable_audio_call));
                return;
            } else if (callMediaType == RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO && !UserManager.InstanceHolder.getInstance().userInfo.isVideoSwitch()) {
                DialogManager.getToastUtils();
                ToastUtils.showToast(context, context.getString(R.string.error_anchor_self_not_enable_video_call));
                return;
            } else {
                // Anchors call with no chat info attached.
                startSingleCall(context, str, callMediaType, null);
                return;
            }
        }
        DialogManager.getDialog();
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.waitting));
        ChatCallPresenter.InstanceHolder.getInstance().callInvite(str);
        ChatCallPresenter.InstanceHolder.getInstance().getCallInfo(context, str, new BaseObserver() {
            @Override
            public final void onFailure(ApiException apiException) {
                loadingDialog.dismiss();
                DialogManager.getToastUtils();
                ToastUtils.showToast(context, apiException.message);
            }

            @Override
            public final void onNext(Object obj) {
                BeforeChatInfoResponse beforeChatInfoResponse2 = (BeforeChatInfoResponse) obj;
                loadingDialog.dismiss();
                if (callMediaType == RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO && !beforeChatInfoResponse2.isEnableVoice()) {
                    DialogManager.getToastUtils();
                    ToastUtils.showToast(context, context.getString(R.string.error_anchor_not_enable_audio_call));
                } else if (callMediaType == RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO && !beforeChatInfoResponse2.isEnableVideo()) {
                    DialogManager.getToastUtils();
                    ToastUtils.showToast(context, context.getString(R.string.error_anchor_not_enable_video_call));
                } else {
                    ImManager.startSingleCall(context, str, callMediaType, beforeChatInfoResponse2);
                }
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                loadingDialog.show();
            }
        });
    }

    /**
     * kickIfUserBlocked runs before RongCallKit starts the call. The serializable passed on is the
     * fetched chat info, or null.
     */
    public static void startSingleCall(Context context, String str, RongCallKit.CallMediaType callMediaType, Serializable serializable) {
        ChatCallPresenter.InstanceHolder.getInstance().kickIfUserBlocked();
        RongCallKit.startSingleCall(context, str, callMediaType, serializable);
    }

    /**
     * Returning false for every click and long-click here leaves the default handling to the SDK.
     */
    @Override
    public final boolean onConversationClick(Context context, View view, UIConversation uIConversation) {
        return false;
    }

    @Override
    public final boolean onConversationLongClick(Context context, View view, UIConversation uIConversation) {
        return false;
    }

    @Override
    public final boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String str) {
        return false;
    }

    @Override
    public final boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String str) {
        return false;
    }

    @Override
    public final boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public final boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public final boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String str) {
        return false;
    }

    @Override
    public final boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String str) {
        // The user's own portrait, and any id contained in PayConstants.statusCodes, open nothing.
        // Every path returns false.
        if (TextUtils.equals(userInfo.getUserId(), UserManager.InstanceHolder.getInstance().userInfo.getId()) || PayConstants.statusCodes.contains(userInfo.getUserId())) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", userInfo.getUserId());
        bundle.putBoolean("isFromChat", true);
        // Opens the person home page with the clicked uid and isFromChat set to true.
        Intent intent = new Intent(context, BrowserNavigator.getPersonHomeClass());
        intent.putExtras(bundle);
        context.startActivity(intent);
        return false;
    }

    @Override
    public final boolean onMessageLinkClick(Context context, String str, Message message) {
        Uri uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
        // Opens the link with an ACTION_VIEW intent and returns true.
        return true;
    }

    public final void cleanUnfollowedConversations() {
        // Chain order: followed ids → FollowCleanupCallback → FollowConversationListCallback →
        // FollowLatestMessagesCallback → FollowDeleteCallback.
        ChatCallPresenter.InstanceHolder.getInstance().api.getMyFollowAll().compose(new ApiTransformer()).subscribe(new FollowCleanupCallback(this));
    }

    public final void cleanOldConversations() {
        // Chain order: conversation list → OldConversationCallback →
        // OldConversationMessagesCallback → OldConversationDeleteCallback.
        RongIMClient.getInstance().getConversationList(new OldConversationCallback(this), this.conversationTypes);
    }
}
