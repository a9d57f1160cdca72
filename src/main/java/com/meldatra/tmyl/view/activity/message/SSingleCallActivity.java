/*
 * Extends the call-kit single-call screen so that a call is gated by the user's role, VIP status
 * and coin balance, and adds caller details, gifts, a photo album and a custom video layout.
 * setupIntent calls checkAndStartCall first, and runs the base setup only when that returns true.
 * The pre-chat info response is cached under cacheKeyPrefix plus the target id, so that
 * onReceiveBtnClick and showCallerInfo can read it later. The fields canAffordVoice,
 * receiveClicked and createTime are shared state that the answer, minimize and hang-up handlers
 * read. On disconnect, the reason is mapped to a toast and a call record is inserted into the
 * private conversation before the screen finishes; normal users on a remote busy line wait 60
 * seconds first.
 */
package com.meldatra.tmyl.view.activity.message;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.utils.FinLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.CacheHelper;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.OneKeyMatchStopIfStartEvent;
import com.meldatra.tmyl.model.ChatCallPresenter;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.adapter.VoipAlbumAdapter;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.CallConfirmDialog;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;
import com.meldatra.tmyl.view.widget.ninegrid.PhotoInfo;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.GlideUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.utils.NotificationUtil;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides base hooks and reads inherited fields such as targetId, callSession, mediaType,
 * isFinishing and the preview containers, so changes must respect how the base class fills them.
 */
public class SSingleCallActivity extends SingleCallActivity {
    /**
     * Combined with the target id to form the cache key; for example, target "u42" gives the key
     * "BeforeChatInfoResponseu42", shared by the check, answer and caller-info paths.
     */
    private final String cacheKeyPrefix = "BeforeChatInfoResponse";
    /**
     * Assigned in showCallerInfo, so it can still be null when the anchor's info response arrives;
     * that is why the response callback checks it before use.
     */
    ImageView giftView;
    private Dialog giftDialog;
    /**
     * Set on the first answer tap and never reset; onMinimizeClick refuses to minimize an incoming
     * call until this is true.
     */
    private boolean receiveClicked = false;
    /**
     * setupIntent assigns the result of checkAndStartCall here, and the incoming-call response
     * callback also assigns it; onReceiveBtnClick reads it to decide between answering and showing
     * the recharge dialog.
     */
    private boolean canAffordVoice;
    /**
     * Holds the recharge dialog from either the start check or the answer check, so that onDestroy
     * can dismiss it if it is still showing.
     */
    private Dialog tipDialog;
    /**
     * Wall-clock creation time in milliseconds; onHangupBtnClick subtracts it from the current
     * time to enforce the anchors' minimum call length.
     */
    private long createTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded after super.onCreate, so the 10-second hang-up window counts from the end of
        // base creation.
        this.createTime = System.currentTimeMillis();
        // Posted on every creation, so an entry into the call screen always signals any running
        // one-key match to stop.
        EventBusHelper.post(new OneKeyMatchStopIfStartEvent());
    }

    /**
     * Decides whether the base setup may run. Anchors fetch info asynchronously and get true at
     * once. A resumed call gets true. An incoming call fetches info asynchronously and gets false.
     * Every other action reads info from the extras or the cache and returns whether a VIP can
     * afford the price.
     */
    private boolean checkAndStartCall() {
        String targetId = getTargetId();
        // Enum.valueOf throws if the "callAction" extra is missing or is not an exact constant
        // name, so every caller of this method depends on the launching intent setting it.
        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));

        //主播 直接返回true
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR) {
            // The anchor path does not wait for this response; it only initializes billing and
            // fills the location/age label once the data arrives.
            ChatCallPresenter.InstanceHolder.getInstance().getCallInfo(getTargetId(), new BaseObserver<BeforeChatInfoResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(BeforeChatInfoResponse data) {
                    BeforeChatInfoResponse chatInfoResponse = data;
                    // Billing is initialized with every price plus the current mediaType, so the
                    // billing helper knows which rate applies to this call.
                    CallBilling.getInstance().init(chatInfoResponse.getCoins(), chatInfoResponse.getPoints(), chatInfoResponse.getMsgPrice(), chatInfoResponse.getVoicePrice(), chatInfoResponse.getVideoPrice(), mediaType, chatInfoResponse.getTargetUid());
                    TextView userNameTv = mUserInfoContainer.findViewById(R.id.rc_voip_user_info_ss);
                    if (giftView != null) {
                        // The gift button is shown only when a response exists and its hide-gift
                        // flag is off.
                        giftView.setVisibility(chatInfoResponse != null && (chatInfoResponse == null || !chatInfoResponse.isHideGift()) ? View.VISIBLE : View.GONE);
                    }
                    if (userNameTv != null) {
                        userNameTv.setVisibility(View.VISIBLE);
                        // Builds "location/age" from the parts that are present; location "X" with
                        // age "25" gives "X/25", location alone gives "X/", and age alone gives
                        // "25".
                        String message = "";
                        if (chatInfoResponse != null) {
                            StringBuilder builder = new StringBuilder();
                            if (!TextUtils.isEmpty(chatInfoResponse.getLocation())) {
                                builder.append(chatInfoResponse.getLocation() + "/");
                            }
                            if (!TextUtils.isEmpty(chatInfoResponse.getAge())) {
                                builder.append(chatInfoResponse.getAge());
                            }
                            message = builder.toString();
                        }
                        userNameTv.setText(message);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    // A failed fetch only dismisses dialogs and toasts; the method has already
                    // returned true, so the anchor's call setup still proceeds.
                    DialogManager.dismissDialog();
                    ToastUtils.showToast(SSingleCallActivity.this, e.message);
                }
            });
            return true;
        }

        // A resumed call skips every check because it was already admitted when it started.
        if (RongCallAction.ACTION_RESUME_CALL.equals(callAction)) {
            return true;
        } else if (RongCallAction.ACTION_INCOMING_CALL.equals(callAction)) {
            ChatCallPresenter.InstanceHolder.getInstance().getCallInfo(targetId, new BaseObserver<BeforeChatInfoResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(BeforeChatInfoResponse data) {
                    BeforeChatInfoResponse chatInfoResponse = data;
                    CallBilling.getInstance().init(chatInfoResponse.getCoins(), chatInfoResponse.getPoints(), chatInfoResponse.getMsgPrice(), chatInfoResponse.getVoicePrice(), chatInfoResponse.getVideoPrice(), mediaType, chatInfoResponse.getTargetUid());
                    // Compares coins with the voice price whatever the mediaType; for example, 50
                    // coins against a price of 60 gives false, which later sends an answer tap to
                    // the recharge dialog.
                    canAffordVoice = chatInfoResponse.getCoins() >= chatInfoResponse.getVoicePrice();
                    // Cached before any UI work, so that onReceiveBtnClick, including the
                    // auto-answer call below, can find the response.
                    CacheHelper.getInstance(SSingleCallActivity.this).put(cacheKeyPrefix + targetId, chatInfoResponse);
                    UserInfo userInfo =
                            new UserInfo(chatInfoResponse.getTargetUid(), chatInfoResponse.getNickname(), Uri.parse(chatInfoResponse.getAvatar()));
                    View incomingBackGround = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
                    if (incomingBackGround != null) {
                        incomingBackGround.setVisibility(View.VISIBLE);
                        GlideUtils.showBlurTransformation(SSingleCallActivity.this, (ImageView) incomingBackGround, Uri.parse(chatInfoResponse.getAvatar()));
                    }
                    // Shows the caller's name and portrait from the response, because the base
                    // setup that would normally do this was skipped.
                    showCallerInfo(userInfo, chatInfoResponse.getTargetUid());

                    // Consumes a pending one-key match call only when it came from this caller; it
                    // is answered automatically when flagged, and then cleared so it applies once.
                    OneKeyMatchCallMessage pendingOneKeyMatchCall = ImManager.getInstance().pendingOneKeyMatchCall;
                    if (pendingOneKeyMatchCall != null && TextUtils.equals(targetId, pendingOneKeyMatchCall.getFrom())) {
                        if (pendingOneKeyMatchCall.isAutoAnswer()) {
                            // Passing a null view sends the auto-answer through the same role, VIP
                            // and affordability gate as a real tap.
                            onReceiveBtnClick(null);
                        }
                        ImManager.getInstance().pendingOneKeyMatchCall = null;
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    // With the flag false, a later answer tap by a normal user takes the recharge
                    // branch of onReceiveBtnClick instead of answering.
                    canAffordVoice = false;
                    DialogManager.dismissDialog();
                    ToastUtils.showToast(SSingleCallActivity.this, e.message);
                }
            });
            return false;
        }

        // Outgoing and other actions prefer the info passed in the intent and refresh the cache
        // with it; without extras they fall back to the cached copy for this target.
        BeforeChatInfoResponse chatInfoResponse = (BeforeChatInfoResponse) getIntent().getSerializableExtra("extras");
        if (chatInfoResponse == null) {
            chatInfoResponse = (BeforeChatInfoResponse) CacheHelper.getInstance(SSingleCallActivity.this).get(cacheKeyPrefix + targetId);
        } else {
            CacheHelper.getInstance(SSingleCallActivity.this).put(cacheKeyPrefix + targetId, chatInfoResponse);
        }
        // With no info from either source, the call is not set up and no prompt is shown.
        if (chatInfoResponse == null) {
            return false;
        }
        //init
        CallBilling.CallBillingHolder.getInstance().init(chatInfoResponse.getCoins(), chatInfoResponse.getPoints(), chatInfoResponse.getMsgPrice(), chatInfoResponse.getVoicePrice(), chatInfoResponse.getVideoPrice(), mediaType, chatInfoResponse.getTargetUid());

        //check 钻石大于了聊天金额
        boolean canAfford = true;

        // A non-VIP can never afford a call. A VIP is compared against the price for the current
        // media type; for example, a video price of 100 with 99 coins gives false.
        if (UserManager.InstanceHolder.getInstance().userInfo.isVip()) {
            if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                if (chatInfoResponse.getCoins() < chatInfoResponse.getVoicePrice()) {
                    canAfford = false;
                }
            } else {
                if (chatInfoResponse.getCoins() < chatInfoResponse.getVideoPrice()) {
                    canAfford = false;
                }
            }
        } else {
            canAfford = false;
        }

        // When the call will not start, the portrait, name and blurred background are filled here,
        // because setupIntent skips the base setup on a false result.
        if (!(UserManager.InstanceHolder.getInstance().userInfo.isVip() && canAfford)) {
            AsyncImageView portraitImageView = mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
            if (portraitImageView != null) {
                ImageLoaderUtil.displayImage(chatInfoResponse.getAvatar(), portraitImageView);
            }
            TextView txt = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
            if (txt != null) {
                txt.setText(chatInfoResponse.getNickname());
            }
            if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                View incomingBackGround = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
                if (incomingBackGround != null) {
                    incomingBackGround.setVisibility(View.VISIBLE);
                    GlideUtils.showBlurTransformation(SSingleCallActivity.this, (ImageView) incomingBackGround, Uri.parse(chatInfoResponse.getAvatar()));
                }
            } else {
                View incomingBackGround = mUserInfoContainer.findViewById(R.id.iv_large_preview);
                if (incomingBackGround != null) {
                    incomingBackGround.setVisibility(View.VISIBLE);
                    GlideUtils.showBlurTransformation(SSingleCallActivity.this, (ImageView) incomingBackGround, Uri.parse(chatInfoResponse.getAvatar()));
                }
            }

            // Marks the screen as not incoming, then plays the outgoing ring resource through the
            // inherited player while the VIP prompt or recharge dialog is pending.
            this.isIncoming = false;
            final String TAG = "MEDIAPLAYERTAG";
            AssetFileDescriptor assetFileDescriptor = null;
            try {
                initMp();
                assetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_outgoing_ring);
                mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                // API 21 and above use voice-communication audio attributes; older devices fall
                // back to the voice-call stream type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build();
                    mMediaPlayer.setAudioAttributes(attributes);
                } else {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.i(TAG, "---onOutgoingCallRinging Error---" + e.getMessage());
            }
        }
        //没开通vip 提示
        if (!UserManager.InstanceHolder.getInstance().userInfo.isVip()) {
            ThreadUtils.getMainHandler().postDelayed(() -> {
                showVipPromptAndHangUp();
            }, 5000);
        } else {
            if (!canAfford) {
                // The dialog callback receives callAction, so that onVipChoice can insert a cancel
                // record only for outgoing calls.
                tipDialog = DialogManager.getDialog().showRechargeCallDialog(SSingleCallActivity.this, UserManager.InstanceHolder.getInstance().userInfo.isVip(), mediaType, chatInfoResponse, isBuyVip -> onVipChoice(callAction, isBuyVip));
            }
        }
        return canAfford;
    }

    /**
     * Runs 5 seconds after it is posted, so it checks isDestroyed first; it opens the buy-VIP page
     * and then finishes at once without inserting a record.
     */
    private void showVipPromptAndHangUp() {
        if (!isDestroyed()) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(SSingleCallActivity.this, R.string.ringer_vip_content);
            BrowserNavigator.openBuyVip(this, PayEntry.VIDEO_CALL);
            terminateCall(true, false);
        }
    }

    /**
     * Buying VIP finishes the call immediately; declining goes through the hang-up path, which can
     * open the private chat. A cancel record is inserted only when the action is outgoing.
     */
    private void onVipChoice(RongCallAction callAction, boolean isBuyVip) {
        terminateCall(isBuyVip, RongCallAction.ACTION_OUTGOING_CALL.equals(callAction));
    }

    @Override
    public void startRing() {
        final String TAG = "VoIPSingleActivity";
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            initMp();
            assetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_income_ring);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (am != null) {
                am.setMode(AudioManager.MODE_NORMAL);
                am.setSpeakerphoneOn(true);
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            RLog.e(TAG, "TYPE_RINGTONE not found : " + null);
            Uri defUri = null;
            try {
                // The retry reuses the same player, so setDataSource can throw
                // IllegalStateException if the first setDataSource had already succeeded before
                // the IOException; that case is only logged.
                defUri = RingtoneManager.getValidRingtoneUri(this);
                mMediaPlayer.setDataSource(this, defUri);
                mMediaPlayer.prepareAsync();
            } catch (IOException e2) {
                e2.printStackTrace();
                RLog.e(TAG, "Ringtone not found: " + defUri);
            } catch (IllegalStateException e3) {
                e3.printStackTrace();
                Log.i("MEDIAPLAYERTAG", "startRing--IllegalStateException");
            }
        }
    }

    /**
     * Stops the ring, unregisters the headset receiver, and hangs up the active session only when
     * the screen is not already finishing. Both branches end in finish().
     */
    private void finishCall() {
        final String TAG = "VoIPSingleActivity";
        stopRing();
        unRegisterHeadsetplugReceiver();
        RongCallSession callSession = RongCallClient.getInstance().getCallSession();
        // handleDisconnect sets the inherited isFinishing flag, so after a disconnect this only
        // finishes and does not send a second hang-up.
        if (callSession != null && !isFinishing) {
            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
            setShouldShowFloat(false);
            CallFloatBoxView.hideFloatBox();
            finish();
        } else {
            finish();
            //noinspection SimplifiableConditionalExpression
            FinLog.e(TAG, "_挂断单人视频出错 callSession=" + (this.callSession == null ? true : false) + ",isFinishing=" + isFinishing);
        }
    }

    @Override
    public void onHangupBtnClick(View v) {
        // Anchors cannot hang up within 10000 ms of creation; a tap at 7000 ms shows a toast and
        // returns, while a tap at 12000 ms proceeds.
        long deltaTime = System.currentTimeMillis() - createTime;
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR && deltaTime < 10000) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(SSingleCallActivity.this, R.string.hint_hangup_error_time_less);
            return;
        }

        // Hangs up first; then, if billing decides to show an appraisal for the session, it stops
        // there. Otherwise it opens the private chat with the target.
        finishCall();
        if (RongCallClient.getInstance() != null) {
            if (CallBilling.CallBillingHolder.getInstance().showAppraise(RongCallClient.getInstance().getCallSession())) {
                return;
            }
        }

        String targetId = getTargetId();
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
        // Uses the cached display name when one exists, and otherwise the loading placeholder
        // string.
        ImManager.getInstance().startPrivateChat(this, targetId, userInfo != null ? userInfo.getName() : getString(R.string.userinfo_loading), null);
    }

    /**
     * When the flag is set, inserts a CANCEL audio call record as a sent outgoing message in the
     * private conversation; then it either finishes at once or goes through the hang-up handler.
     */
    private void terminateCall(boolean finishCallImmediately, boolean needNotifyServer) {
        if (needNotifyServer) {
            // 插入一条已取消的语音通话记录
            String targetId = getTargetId();
            CallSTerminateMessage message = new CallSTerminateMessage();
            message.setReason(RongCallCommon.CallDisconnectedReason.CANCEL);
            message.setMediaType(RongCallCommon.CallMediaType.AUDIO);
            message.setExtra("");
            message.setDirection("MO");
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, message, null);
        }

        if (finishCallImmediately) {
            finishCall();
        } else {
            // Going through onHangupBtnClick applies the anchor's 10-second rule and may open the
            // private chat, unlike finishCall.
            onHangupBtnClick(null);
        }
    }

    @Override
    public void onReceiveBtnClick(View v) {
        receiveClicked = true;
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL &&
                (!(UserManager.InstanceHolder.getInstance().userInfo.isVip() && canAffordVoice))) {
            // Reads the inherited targetId, which getTargetId filled during setupIntent.
            BeforeChatInfoResponse infoResponse = (BeforeChatInfoResponse) CacheHelper.getInstance(this).get(cacheKeyPrefix + targetId);
            // Without cached info the tap does nothing and the call keeps ringing.
            if (infoResponse == null) {
                return;
            }
            tipDialog = DialogManager.getDialog().showRechargeCallDialog(this, UserManager.InstanceHolder.getInstance().userInfo.isVip(), mediaType, infoResponse, isBuyVip -> {
                onBeforeVipChoice(isBuyVip);
            });
        } else {
            RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
            if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL) && UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
                final BeforeChatInfoResponse chatInfoResponse = (BeforeChatInfoResponse) CacheHelper.getInstance(this).get(cacheKeyPrefix + targetId);
                // The confirmation dialog is used only when cached info exists and the session id
                // is present and contains "AUDIOSECRET"; otherwise the call is answered directly.
                if (chatInfoResponse != null && callSession != null && callSession.getCallId() != null && callSession.getCallId().contains("AUDIOSECRET")) {
                    DialogManager.getDialog();
                    CallConfirmDialog.CallConfirmListener confirmListener = new CallConfirmDialog.CallConfirmListener() {
                        @Override
                        public void onHangup() {
                            // Hanging up from the dialog goes through the hang-up handler without
                            // inserting a record.
                            terminateCall(false, false);
                        }

                        @Override
                        public void answer() {
                            // Calls the base answer handler explicitly, because onReceiveBtnClick
                            // here would run the gate again.
                            SSingleCallActivity.super.onReceiveBtnClick(v);
                        }
                    };
                    CallConfirmDialog callConfirmDialog = new CallConfirmDialog(this);
                    callConfirmDialog.chatInfo = chatInfoResponse;
                    callConfirmDialog.confirmListener = confirmListener;
                    // The title is built from the nickname and the locked voice price, each
                    // wrapped by NumberUtils.wrapInCoralFont and then parsed as HTML.
                    callConfirmDialog.callconfirmTitle.setText((Html.fromHtml((this.getString(R.string.title_callconfirm, (NumberUtils.wrapInCoralFont(chatInfoResponse.getNickname())), NumberUtils.wrapInCoralFont("" + chatInfoResponse.getLockedVoicePrice()))))));
                    WindowManager.LayoutParams layoutParams = callConfirmDialog.getWindow().getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    // The window is centered and 270 dp wide, and its height wraps the content.
                    layoutParams.width = ScreenUtils.dp2px(this, 270);
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    callConfirmDialog.getWindow().setAttributes(layoutParams);
                    callConfirmDialog.setCancelable(true);
                    callConfirmDialog.setCanceledOnTouchOutside(true);
                    callConfirmDialog.show();
                } else {
                    super.onReceiveBtnClick(v);
                }
            } else {
                super.onReceiveBtnClick(v);

            }
        }
    }

    /**
     * Buying VIP finishes the call immediately; declining goes through the hang-up path. No call
     * record is inserted here.
     */
    private void onBeforeVipChoice(boolean isBuyVip) {
        terminateCall(isBuyVip, false);
    }

    @Override
    public void setupIntent() {
        // The check result doubles as the affordability flag, and the base setup runs only when it
        // is true.
        canAffordVoice = checkAndStartCall();
        if (canAffordVoice) {
            super.setupIntent();
        }
        // Runs even when the base setup was skipped, so the caller's name and portrait still
        // appear.
        loadTargetUserInfo();
    }

    @Override
    public void onRestoreFloatBox(Bundle bundle) {
        super.onRestoreFloatBox(bundle);
        // Restoring from the float box rebuilds the views, so the caller info is shown again after
        // the base restore.
        loadTargetUserInfo();
    }

    @Override
    public void onMinimizeClick(View v) {
        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        // An incoming call that has not been answered cannot be minimized, and the tap is ignored;
        // outgoing and resumed calls always minimize.
        if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            if (!receiveClicked) {
                return; // 来电尚未接听时不最小化
            }
        }
        super.onMinimizeClick(v);
    }

    /**
     * Shows the caller from the IM user cache when possible. Otherwise it fetches the user's
     * details, stores them in the IM cache, and shows them only if the screen is not finishing.
     */
    private void loadTargetUserInfo() {
        final String targetId = getTargetId();
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
        if (userInfo == null) {
            ChatCallPresenter.InstanceHolder.getInstance().getUserDetail(targetId, new Consumer<BaseResponse<UserDetailResponse>>() {
                @Override
                public void accept(BaseResponse<UserDetailResponse> userDetailResponseBaseResponse) throws Exception {
                    UserDetailResponse userDetailResponse = userDetailResponseBaseResponse.getData();
                    Uri uri = Uri.parse(userDetailResponse.getAvatar());
                    UserInfo userInfo = new UserInfo(userDetailResponse.getId(), userDetailResponse.getNickname(), uri);
                    ImManager.getInstance().refreshUserInfoCache(userInfo);
                    if (!isFinishing()) {
                        showCallerInfo(userInfo, targetId);
                    }
                }
            });
        } else {
            showCallerInfo(userInfo, targetId);
        }
    }

    /**
     * Fills the inherited targetId once and reuses it afterwards. An incoming call uses the
     * inviter, an outgoing call uses the "targetId" extra, and any other action uses the session's
     * target; every case except outgoing needs a non-null callSession.
     */
    private String getTargetId() {

        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));

        if (targetId == null) {
            if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
                targetId = callSession.getInviterUserId();
            } else if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
                targetId = getIntent().getStringExtra("targetId");
            } else {
                targetId = callSession.getTargetId();
            }
        }
        return targetId;
    }

    private void showCallerInfo(UserInfo userInfo, String targetId) {
        // The portrait is set only when the user has a portrait URI, with the default drawable as
        // fallback.
        AsyncImageView userPortrait = mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
        if (userPortrait != null && userInfo.getPortraitUri() != null) {
            userPortrait.setResource(userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
        }
        TextView userName = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
        if (userName != null) {
            userName.setText(userInfo.getName());
        }
        // Prefers the info from the intent extras and otherwise uses the cache, the same order
        // checkAndStartCall uses.
        BeforeChatInfoResponse chatInfoResponse = (BeforeChatInfoResponse) getIntent().getSerializableExtra("extras");
        if (chatInfoResponse == null) {
            chatInfoResponse = (BeforeChatInfoResponse) CacheHelper.getInstance(SSingleCallActivity.this).get(cacheKeyPrefix + targetId);
        }
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            TextView voicePriceText = mUserInfoContainer.findViewById(R.id.rc_voip_voiceprice);
            // The per-minute price is shown only to normal users who are VIP and whose
            // hide-all-prices flag is off.
            if (chatInfoResponse != null && voicePriceText != null
                    && UserManager.InstanceHolder.getInstance().userInfo.isVip() && !UserManager.InstanceHolder.getInstance().userInfo.isHideAllPrice()) {

                voicePriceText.setVisibility(View.VISIBLE);
                if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                    voicePriceText.setText(chatInfoResponse.getVoicePrice() + "钻石/分钟");
                } else {
                    voicePriceText.setText(chatInfoResponse.getVideoPrice() + "钻石/分钟");
                }
                RongCallSession session = callSession;
                // Runs after the media-type price is set, so a session whose call id contains
                // "AUDIOSECRET" always shows the locked voice price instead.
                if (session != null && session.getCallId().contains("AUDIOSECRET")) {
                    voicePriceText.setText(chatInfoResponse.getLockedVoicePrice() + "钻石/分钟");
                }
            }
        }

        //gift
        giftView = (ImageView) findViewById(R.id.rc_voip_gift);
        // Visible only when info exists and gifts are not hidden; the click listener captures this
        // target and user, and is replaced on each call.
        if (giftView != null) {
            giftView.setVisibility(chatInfoResponse != null && (chatInfoResponse == null || !chatInfoResponse.isHideGift()) ? View.VISIBLE : View.GONE);
            giftView.setOnClickListener(v -> showGiftDialog(targetId, userInfo, v));
        }

        //SHOW photos
        showAlbum(chatInfoResponse);
    }

    /**
     * Loaded once per screen and reused by later gift taps; the first gift is marked selected when
     * the list arrives.
     */
    private List<GiftListResponse> giftList;

    /**
     * Uses the stored list when present; otherwise it fetches the list, with the gift view
     * unclickable from subscription until success or failure, so repeated taps do not start
     * parallel requests.
     */
    private void showGiftDialog(final String targetId, final UserInfo userInfo, final View v) {
        if (giftList != null) {
            showGiftList(targetId, userInfo.getName());
        } else {
            ChatCallPresenter.InstanceHolder.getInstance().giftList(new BaseObserver<List<GiftListResponse>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    v.setClickable(false);
                }

                @Override
                public void onNext(List<GiftListResponse> data) {
                    // If the screen is gone, the response is ignored and the list is not stored.
                    if (isDestroyed()) {
                        return;
                    }
                    v.setClickable(true);
                    // An empty or null list gets no preselection, but it is still stored and
                    // shown.
                    if (data != null && data.size() > 0) {
                        data.get(0).setSelected(true);
                    }
                    giftList = data;
                    showGiftList(targetId, userInfo.getName());
                }

                @Override
                public void onFailure(ApiException e) {
                    v.setClickable(true);
                    DialogManager.dismissDialog();
                    ToastUtils.showToast(SSingleCallActivity.this, e.message);
                }
            });
        }
    }

    /**
     * Without a selected gift, it only toasts. When the submit callback's recharge flag is true,
     * it dismisses the dialog and sends the gift; when it is false, it opens the recharge flow,
     * the V2 coin dialog or BuyCoinActivity depending on the charge version.
     */
    private void showGiftList(String targetId, String name) {
        DialogManager.getDialog();
        giftDialog = AppDialogs.showGiftListDialog(this, this.giftList, targetId, name, false, new GiftListDialog.GiftSubmitListener() {
            @Override
            public void onSubmit(boolean recharge, String targetId, GiftListResponse response) {
                if (response == null) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(SSingleCallActivity.this, R.string.hint_please_choose_a_gift);
                    return;
                }
                if (recharge) {
                    giftDialog.dismiss();
                    ChatCallPresenter.InstanceHolder.getInstance().sendGift(SSingleCallActivity.this,
                        new SendGiftRequest(targetId, response.getId()), response);
                } else {
                    giftDialog.dismiss();
                    if (UserManager.isChargeVersionV2()) {
                        DialogManager.getDialog().loadCoinsAndShowRecharge(SSingleCallActivity.this, PayEntry.SEND_GIFT);
                    } else {
                        BuyCoinActivity.start(SSingleCallActivity.this, PayEntry.SEND_GIFT);
                    }
                }
            }

            @Override
            public void onRecharge() {
                if (UserManager.isChargeVersionV2()) {
                    DialogManager.getDialog().loadCoinsAndShowRecharge(SSingleCallActivity.this, PayEntry.SEND_GIFT);
                } else {
                    BuyCoinActivity.start(SSingleCallActivity.this, PayEntry.SEND_GIFT);
                }
            }
        });
    }

    /**
     * Anchors never see the album. For others, each photo URL becomes both the thumbnail and the
     * large image, and a centered horizontal list replaces whatever was in the album frame before.
     */
    private void showAlbum(BeforeChatInfoResponse chatInfoResponse) {
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR) {
            return;
        }

        if (chatInfoResponse != null && chatInfoResponse.getPhotos() != null && chatInfoResponse.getPhotos().size() > 0) {
            List<PhotoInfo> photoInfoList = new ArrayList<>();
            for (String url : chatInfoResponse.getPhotos()) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.thumbnailUrl = url;
                photoInfo.bigImageUrl = url;
                photoInfoList.add(photoInfo);
            }

            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.rc_voip_album);
            frameLayout.removeAllViews();
            RecyclerView recyclerView = new RecyclerView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            VoipAlbumAdapter adapter = new VoipAlbumAdapter(chatInfoResponse.getPhotos());
            // Each tap passes the prebuilt PhotoInfo list and the tapped index, so the preview
            // opens at that photo.
            adapter.setOnItemClickListener((adapt, view, position1) -> previewPhoto(chatInfoResponse, photoInfoList, adapt, view, position1));
            recyclerView.setAdapter(adapter);
            frameLayout.addView(recyclerView);
        }
    }

    private void previewPhoto(BeforeChatInfoResponse chatInfoResponse, List<PhotoInfo> photoInfoList, BaseQuickAdapter adapt, View view, int position1) {
        // The full-size preview opens only when the response does not hide big pictures; otherwise
        // taps do nothing.
        if (!chatInfoResponse.isHideBigPicture()) {
            ImagePreviewActivity.start(SSingleCallActivity.this, position1, (Serializable) photoInfoList);
        }
    }

    @Override
    public void hideVideoCallInformation() {
        // Also hides the album and the handle, which the base class does not manage.
        super.hideVideoCallInformation();
        findViewById(R.id.rc_voip_album).setVisibility(View.GONE);
        findViewById(R.id.rc_voip_handle).setVisibility(View.GONE);
    }

    @Override
    public void showVideoCallInformation() {
        isInformationShow = true;
        mUserInfoContainer.setVisibility(View.VISIBLE);
        mUserInfoContainer.findViewById(R.id.rc_voip_call_minimize).setVisibility(View.VISIBLE);
        mButtonContainer.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null);
        relativeLayout.findViewById(R.id.rc_voip_call_mute).setSelected(muted);
        relativeLayout.findViewById(R.id.rc_voip_handfree).setVisibility(View.GONE);
        relativeLayout.findViewById(R.id.rc_voip_camera).setVisibility(View.VISIBLE);
        mButtonContainer.removeAllViews();
        mButtonContainer.addView(relativeLayout);
        findViewById(R.id.rc_voip_album).setVisibility(View.VISIBLE);
        findViewById(R.id.rc_voip_handle).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoteUserJoined(final String userId, RongCallCommon.CallMediaType mediaType, int userType, final SurfaceView remoteVideo) {
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR) {
            CallKitUtils.isDial = false;
            final String TAG = "VoIPSingleActivity";
            FinLog.i(TAG, "onRemoteUserJoined" + " userID=" + userId + ",mediaType=" + mediaType.getValue() + ",userType=" + userId);
            if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
                findViewById(R.id.rc_voip_call_information).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                ImageView switchCamera = (ImageView) findViewById(R.id.rc_voip_video);
                if (switchCamera != null) {
                    switchCamera.setVisibility(View.VISIBLE);
                    switchCamera.setOnClickListener(v -> switchPreview(userId, remoteVideo, v));
                }
                mLPreviewContainer.setVisibility(View.VISIBLE);
                mLPreviewContainer.removeAllViews();
                if (mLocalVideo != null) {
                    mLPreviewContainer.addView(mLocalVideo);
                }
                mLPreviewContainer.setOnClickListener(v -> toggleInformation(v));
                // 切换为小屏预览
                mSPreviewContainer.setVisibility(View.VISIBLE);
                mSPreviewContainer.getLayoutParams().width = ScreenUtils.dp2px(this, 66);
                mSPreviewContainer.getLayoutParams().height = ScreenUtils.dp2px(this, 120);
                mSPreviewContainer.removeAllViews();
                // The remote surface is tagged with the user id, so that switchPreview and
                // swapPreviews can tell whose video a container holds.
                remoteVideo.setTag(userId);
                // Both z-order calls keep the small surface drawn above the large one.
                remoteVideo.setZOrderMediaOverlay(true);
                remoteVideo.setZOrderOnTop(true);
                mSPreviewContainer.addView(remoteVideo);
                mSPreviewContainer.setOnClickListener(v -> swapPreviews(v));
                mButtonContainer.setVisibility(View.GONE);
                mUserInfoContainer.setVisibility(View.GONE);
                return;
            }
        } else {
            if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
                mSPreviewContainer.getLayoutParams().width = ScreenUtils.dp2px(this, 100);
                mSPreviewContainer.getLayoutParams().height = ScreenUtils.dp2px(this, 180);
                hideVideoCallInformation();
            }
            super.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
        }
    }

    /**
     * Hides the small preview when it is visible; otherwise it shows it again with the surface
     * that is not in the large container, which is local video when the large child is tagged with
     * the remote user id.
     */
    private void switchPreview(String userId, final SurfaceView remoteVideo, View view) {
        if (mSPreviewContainer.getVisibility() == View.VISIBLE) {
            mSPreviewContainer.removeAllViews();
            mSPreviewContainer.setVisibility(View.GONE);
        } else {
            mSPreviewContainer.setVisibility(View.VISIBLE);
            View childAt = mLPreviewContainer.getChildAt(0);
            String tag = (String) childAt.getTag();
            if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, userId)) {
                if (mLocalVideo != null) {
                    mLocalVideo.setZOrderMediaOverlay(true);
                    mLocalVideo.setZOrderOnTop(true);
                    mSPreviewContainer.addView(mLocalVideo);
                }
            } else {
                remoteVideo.setZOrderMediaOverlay(true);
                remoteVideo.setZOrderOnTop(true);
                mSPreviewContainer.addView(remoteVideo);
            }
        }
    }

    /**
     * When the info is shown again, it also schedules EVENT_FULL_SCREEN on the inherited handler
     * after 5000 ms, so the info hides again on its own.
     */
    private void toggleInformation(View v) {
        if (isInformationShow) {
            hideVideoCallInformation();
        } else {
            showVideoCallInformation();
            handler.sendEmptyMessageDelayed(EVENT_FULL_SCREEN, 5 * 1000);
        }
    }

    /**
     * Swaps the two surfaces between the containers and flips their z-order, so the small one
     * stays on top; then it shows the name of the user now in the large view. Any exception is
     * printed and ignored.
     */
    private void swapPreviews(View v) {
        try {
            SurfaceView sv = (SurfaceView) mSPreviewContainer.getChildAt(0);
            SurfaceView lv = (SurfaceView) mLPreviewContainer.getChildAt(0);
            mLPreviewContainer.removeAllViews();
            mSPreviewContainer.removeAllViews();
            sv.setZOrderOnTop(false);
            sv.setZOrderMediaOverlay(false);
            mLPreviewContainer.addView(sv);
            lv.setZOrderOnTop(true);
            lv.setZOrderMediaOverlay(true);
            mSPreviewContainer.addView(lv);
            if (sv.getTag() != null && !TextUtils.isEmpty(sv.getTag().toString())) {
                String userId = sv.getTag().toString();
                UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(userId);
                TextView userName = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
                userName.setText(userInfo.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        // The base handler runs first; the customer listener and the global connected and float
        // flags are updated afterwards.
        super.onCallDisconnected(callSession, reason);
        if (RongCallKit.getCustomerHandlerListener() != null) {
            RongCallKit.getCustomerHandlerListener().onCallDisconnected(callSession, reason);
        }
        CallKitUtils.callConnected = false;
        CallKitUtils.shouldShowFloat = false;
        String str = null;
        // Maps the reason to a toast text; reasons not listed leave it null, so no toast appears.
        switch (reason) {
            case CANCEL:
                str = getString(R.string.rc_voip_mo_cancel);
                break;
            case REJECT:
                str = getString(R.string.rc_voip_mo_reject);
                break;
            case NO_RESPONSE:
            case BUSY_LINE:
                str = getString(R.string.rc_voip_mo_no_response);
                break;
            case REMOTE_BUSY_LINE:
                // On a remote busy line, normal users see the no-response text, and other roles
                // see the busy text.
                str = getString(UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL ? R.string.rc_voip_mo_no_response : R.string.rc_voip_mt_busy);
                break;
            case REMOTE_CANCEL:
                str = getString(R.string.rc_voip_mt_cancel);
                break;
            case REMOTE_REJECT:
                str = getString(R.string.rc_voip_mt_reject);
                break;
            case REMOTE_NO_RESPONSE:
                str = getString(R.string.rc_voip_mt_no_response);
                break;
            case REMOTE_HANGUP:
            case HANGUP:
            case NETWORK_ERROR:
            case INIT_VIDEO_ERROR:
                str = getString(R.string.rc_voip_call_terminalted);
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
                str = getString(R.string.rc_voip_call_other);
                break;
            default:
                break;
        }

        // A normal user on a remote busy line keeps the screen open for 60000 ms before the
        // teardown; every other reason is handled at once.
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL &&
                reason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE) {
            String finalStr = str;
            ThreadUtils.getMainHandler().postDelayed(() -> retryDisconnect(finalStr, reason), 60_000);
        } else {
            handleDisconnect(str, reason);
        }
    }

    private void retryDisconnect(String str, RongCallCommon.CallDisconnectedReason reason) {
        handleDisconnect(str, reason);
    }

    /**
     * Toasts the text if there is one, leaves VoIP audio mode, stops the ring, clears notification
     * 4000, drops the call listener and stops Bluetooth SCO. It then sets isFinishing so that
     * finishCall will not hang up again.
     */
    private void handleDisconnect(String str, RongCallCommon.CallDisconnectedReason reason) {
        final String TAG = "VoIPSingleActivity";
        if (str != null) {
            showShortToast(str);
        }
        AudioPlayManager.getInstance().setInVoipMode(false);
        stopRing();
        NotificationUtil.clearNotification(this, 4000);
        RongCallProxy.getInstance().setCallListener(null);
        BluetoothUtil.stopBlueToothSco(this);
        isFinishing = true;
        // Without a session no record can be built, so it only schedules finishing.
        if (callSession == null) {
            RLog.e(TAG, "onCallDisconnected. callSession is null!");
            postRunnableDelay(this::finishQuietly);
            return;
        } else {
            String inviter = callSession.getInviterUserId();
            String extra = "";
            // Reason ordinals 2 and 11 get the call duration, ordinal 8 gets the other-device
            // text, and the rest get an empty extra.
            switch (reason.ordinal()) {
                case 2:
                case 11:
                    long time = getTime();
                    if (time >= 3600) {
                        // Durations of an hour or more use h:mm:ss and shorter ones use mm:ss; for
                        // example, 3725 s gives "1:02:05" and 125 s gives "02:05".
                        extra = String.format("%d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60);
                    } else {
                        extra = String.format("%02d:%02d", (time % 3600) / 60, time % 60);
                    }
                    break;
                case 8:
                    extra = getString(R.string.rc_voip_call_other);
                    break;
                default:
                    extra = "";
            }

            cancelTime();
            // A remote busy line or remote no-response sends a call-lost message instead of
            // inserting a record.
            if ((reason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE || reason == RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE) && callSession != null) {
                ChatCallPresenter.InstanceHolder.getInstance().sendCallLostMessage(callSession.getTargetId(), callSession.getMediaType());
            } else {
                // A record is inserted only when an inviter is known and the reason is not
                // NO_RESPONSE.
                if (!TextUtils.isEmpty(inviter) && reason != RongCallCommon.CallDisconnectedReason.NO_RESPONSE) {
                    CallSTerminateMessage message = new CallSTerminateMessage();
                    message.setReason(reason);
                    message.setMediaType(callSession.getMediaType());
                    message.setExtra(extra);
                    // The timestamp subtracts the IM client's delta time from local time, so the
                    // record's time is aligned with the server clock.
                    long currentTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                    // If this user started the call, it inserts an outgoing "MO" record; otherwise
                    // it inserts an incoming "MT" record from the inviter.
                    if (inviter.equals(callSession.getSelfUserId())) {
                        message.setDirection("MO");
                        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), Message.SentStatus.SENT, message, currentTime, null);
                    } else {
                        message.setDirection("MT");
                        // Incoming call records are inserted already marked as read.
                        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                        receivedStatus.setRead();
                        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), inviter, receivedStatus, message, currentTime, null);
                    }
                }
            }
        }

        // Finishing is posted through the inherited delay helper, so the toast and inserted record
        // come before the screen closes.
        postRunnableDelay(this::finishLater);
    }

    /**
     * Used only for the null-session path in handleDisconnect.
     */
    private void finishQuietly() {
        finish();
    }

    /**
     * Used for the normal end of handleDisconnect.
     */
    private void finishLater() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed activity
        // window.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
}
