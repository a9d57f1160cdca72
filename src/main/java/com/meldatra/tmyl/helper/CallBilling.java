/*
 * Keeps the user's coin and point balance in one shared instance and bills one-to-one calls
 * against it. init registers the instance as the call proxy's app listener and stores prices and
 * balances. onCallConnected then starts a timer task that charges the per-minute voice or video
 * price at once and every 60 seconds after, asks the server whether to hang up, and hangs up on
 * the main thread when the balance runs short. onCallDisconnected stops the timer, reports the
 * hang-up and may open the rating screen. The same fields also decide whether a text message may
 * be sent.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;

import cn.rongcloud.rtc.utils.FinLog;

import com.comm.lib.app.AppManager;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.bean.emums.MsgEnableRule;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.model.ChatCallPresenter;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;
import com.meldatra.tmyl.view.activity.other.AppraiseActivity;

import io.rong.callkit.RongCallProxy;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class CallBilling implements IRongCallListener {
    // 金币数
    public int coin;
    // 积分
    public int point;
    /**
     * Set only by init with a non-null type; any other value than VIDEO, null included, is billed
     * at voicePrice.
     */
    private RongCallCommon.CallMediaType mediaType;
    private Timer timer;
    /**
     * Coins charged per started minute; these defaults hold until init is given a media type.
     */
    private int voicePrice = 45;
    private int videoPrice = 70;

    //消息单价
    public int msgPrice;
    public String uid;


    public static final class CallBillingHolder {
        private static final CallBilling instance = new CallBilling();

        public static CallBilling getInstance() {
            return instance;
        }
    }


    public static CallBilling getInstance() {
        return CallBillingHolder.getInstance();
    }


    /**
     * mediaType 为 null 时不更新音视频单价
     */
    public void init(int coin, int point, int msgPrice, int voicePrice, int videoPrice, RongCallCommon.CallMediaType mediaType, String uid) {
        // Done on every init so that this instance receives the connect and disconnect events that
        // drive billing.
        RongCallProxy.getInstance().setmAppCallListener(this);
        this.msgPrice = msgPrice;
        this.uid = uid;
        // With a media type, prices, type and coin are replaced even during a call; without one,
        // the earlier prices and type stay.
        if (mediaType != null) {
            //初始化扣币策略
            this.voicePrice = voicePrice;
            this.videoPrice = videoPrice;
            this.mediaType = mediaType;
            this.coin = coin;
        }

        // A live session skips the balance writes below so the timer's locally decremented coin is
        // not reset by a refresh; with a media type, coin was already set above.
        if (RongCallClient.getInstance() != null) {
            if (RongCallClient.getInstance().getCallSession() != null) {
                //通话进行中不更新余额
                return;
            }
        }
        this.coin = coin;
        this.point = point;
    }

    //扣钻石
    public void deductCoins(int mCount) {
        // With a session answered at least 1000 ms ago, mCount comes off the local coin field,
        // which is then written back, so minute charges taken here stay included. Example: stored
        // coins 200, local coin 130 after one video minute, deducting 10 stores 120, not 190.
        // Otherwise it comes off the stored coins.
        boolean status = false;
        if (RongCallClient.getInstance() != null) {
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            if (callSession != null) {
                if (callSession.getActiveTime() != 0) {
                    long diff = System.currentTimeMillis() - callSession.getActiveTime();
                    long sec = diff / 1000;
                    if (sec > 0) {
                        status = true;
                    }
                }
            }
        }

        if (status) {
            coin = coin - mCount;
            UserManager.InstanceHolder.getInstance().userInfo.setCoins(coin);
        } else {
            UserManager.InstanceHolder.getInstance().userInfo.setCoins(UserManager.InstanceHolder.getInstance().userInfo.getCoins() - mCount);
        }
    }

    public MsgEnableRule getMsgEnableRule() {
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR) {
            return MsgEnableRule.NORMAL;
        }
        if (!UserManager.InstanceHolder.getInstance().userInfo.isVip()) {
            return MsgEnableRule.NOT_VIP;
        }
        // Anchors always pass and non-VIP users never do. Example with msgPrice 10: coin 3 and
        // point 5 give COIN_POINT; coin 4 and point 6 also give COIN_POINT, since a sum exactly
        // equal to the price made of two parts each below it is refused; coin 4 and point 7, or
        // coin 10 and point 0, give NORMAL.
        if ((coin + point) < msgPrice) {
            return MsgEnableRule.COIN_POINT;
        } else {
            if (coin < msgPrice) {
                if (point < msgPrice) {
                    if ((coin + point) == msgPrice) {
                        return MsgEnableRule.COIN_POINT;
                    }
                }
            }
        }
        return MsgEnableRule.NORMAL;
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {

    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        //开始连接
        com.orhanobut.logger.Logger.i("开始连接");
        String callId = null;
        if (callSession != null)
            callId = callSession.getCallId();

        //每分钟计费轮询
        timer = new Timer();
        // A null callId reaches the task, which then fills it from the client's current session on
        // its first run and checks with the server only from the next run.
        final CallBillingTimerTask timerTask = new CallBillingTimerTask(callId);
        final long TIME_INTERVAL = 60 * 1000;
        // Delay 0 charges the first minute the moment the call connects; later runs follow every
        // 60 000 ms on the timer's own thread.
        timer.schedule(timerTask, 0, TIME_INTERVAL);
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        //断开连接
        com.orhanobut.logger.Logger.i("断开连接");
        cancelTimer();
        String callId = null;
        if (callSession != null) {
            callId = callSession.getCallId();
            ChatCallPresenter.InstanceHolder.getInstance().callHangUp(callId);

        }

        // Only a hang-up by the other side opens the rating screen here; a local hang-up through
        // hangUpCall2 offers it before hanging up.
        if (reason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP) {
            showAppraise(callSession);
        }


    }

    /******* 通话计费 ********/
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Reached only through a main-thread post from the timer task. It prefers the call screen's
     * own hang-up handler so that screen tears down; otherwise it hangs up through the client. An
     * anchor sees the hint about the other side's balance.
     */
    private void hangUpForInsufficientBalance() {
        String hint = UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR ? "对方余额不足，已挂断!" : "余额不足，已挂断!";
        DialogManager.dismissDialog();
        ToastUtils.showToast(AppManager.getInstance().currentActivity(), hint);
        cancelTimer();
        if (AppManager.getInstance().currentActivity() instanceof SSingleCallActivity)
            ((SSingleCallActivity) AppManager.getInstance().currentActivity()).onHangupBtnClick(null);
        else {
            hangUpCall2();
        }
    }


    @Override
    public void onRemoteUserRinging(String userId) {

    }


    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
        //其他人邀请我
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        //其他人加入
    }


    /**
     * 被对方挂断或者未接听
     */
    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
        //其他人离开
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {

    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {

    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView remoteVideo) {

    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {

    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean muted) {

    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean muted) {

    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {

    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {

    }

    @Override
    public void onAudioLevelSend(String userId) {

    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> audioLevels) {

    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int width, int height) {

    }

    /**
     * Static, so it works without the billing instance: with a live session it offers the rating
     * screen and then hangs up by call id; without one it only closes the call screen and logs.
     */
    public static void hangUpCall2() {

        String callId = null;
        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
            RongCallSession session2 = RongCallClient.getInstance().getCallSession();
            callId = session2.getCallId();
            showAppraise(session2);
            RongCallClient.getInstance().hangUpCall(callId);
        } else {
            AppManager.getInstance().finishActivity(SSingleCallActivity.class);
            FinLog.e("VoIP", "_挂断单人视频出错 callSession=null");
        }
    }


    /**
     * Opens the rating screen, passing the call id as the "callId" extra, only for a NORMAL user
     * whose call was answered at least one second ago; returns whether it did.
     */
    public static boolean showAppraise(RongCallSession callSession) {
        //仅普通用户评价
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            if (callSession != null) {
                if (callSession.getActiveTime() != 0) {
                    long diff = System.currentTimeMillis() - callSession.getActiveTime();
                    //秒
                    long sec = diff / 1000;
                    if (sec > 0) {
                        Context context = AppManager.getInstance().currentActivity();
                        Intent intent = new Intent(context, AppraiseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("callId", callSession.getCallId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Inner class, so each run reads and lowers the outer coin field; it runs on the Timer thread,
     * so UI work is posted to the main handler.
     */
    final class CallBillingTimerTask extends TimerTask {

        private String callId;

        public CallBillingTimerTask(String callId) {
            this.callId = callId;
        }

        @Override
        public void run() {
            // Only NORMAL users are charged locally; anchors go straight to the server check.
            // Example: coin 100, video price 70: the first run leaves 30, the second posts the
            // hang-up without charging.
            if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
                com.orhanobut.logger.Logger.i("当前钻石：" + coin);
                if (mediaType == RongCallCommon.CallMediaType.VIDEO) {
                    if (coin >= videoPrice) {
                        coin -= videoPrice;
                    } else {
                        ThreadUtils.getMainHandler().post(() -> {
                            hangUpForInsufficientBalance();
                        });
                        return;
                    }
                } else {
                    if (coin >= voicePrice) {
                        coin -= voicePrice;
                    } else {
                        ThreadUtils.getMainHandler().post(() -> {
                            hangUpForInsufficientBalance();
                        });
                        return;
                    }
                }
            }
            // Without an id, this run does no server check and only picks up the current session's
            // id for the next run.
            if (!TextUtils.isEmpty(callId))
                ChatCallPresenter.InstanceHolder.getInstance().checkNeedHangUp(callId, this::onBalanceChecked);
            else {
                if (RongCallClient.getInstance() != null) {
                    if (RongCallClient.getInstance().getCallSession() != null)
                        callId = RongCallClient.getInstance().getCallSession().getCallId();
                }
            }
        }

        /**
         * A true result posts the same insufficient-balance hang-up as a failed local charge.
         */
        private void onBalanceChecked(Boolean b) throws Exception {
            if (b) {
                ThreadUtils.getMainHandler().post(() -> {
                    hangUpForInsufficientBalance();
                });
            }
        }
    }


}
