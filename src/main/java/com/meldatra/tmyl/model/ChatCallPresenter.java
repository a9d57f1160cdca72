/*
 * Gathers the SAPI requests and RongCloud operations used around chats and calls behind one shared
 * instance. Most methods build a request, compose an RxTransformers scheduler or lifecycle
 * transformer, and subscribe with a consumer or observer from the caller. Fire-and-forget calls
 * subscribe with no callbacks and only print errors through doOnError. Calls guarded by
 * UserManager send nothing when no user info is loaded. GiveGiftObserver handles gift results, and
 * a missed call is reported by sending a CallLostMessage into a private conversation.
 */
package com.meldatra.tmyl.model;

import android.content.Context;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.LockscreenAction;
import com.meldatra.tmyl.bean.request.CallHangUpRequest;
import com.meldatra.tmyl.bean.request.CheckNeedHangUpRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.RecallReadReceiptRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.request.UserIdRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class ChatCallPresenter {
  public static final class InstanceHolder {
    /**
     * The instance is created when InstanceHolder is first initialised, and JVM class
     * initialisation makes that happen once and thread-safely.
     */
    private static final ChatCallPresenter instance = new ChatCallPresenter();
    
    public static ChatCallPresenter getInstance() {
      return instance;
    }
  }
  
  /**
   * Built from the shared Retrofit factory when the instance is constructed, then reused by every
   * request method below.
   */
  public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
  
  public void refreshRcToken(Consumer<String> onToken) {
    // onToken receives the emitted String; failures are printed by doOnError and never reach
    // onToken.
    this.api.refreshRcToken().compose(RxTransformers.applySchedulers()).doOnError(ChatCallPresenter::logRefreshTokenError).subscribe(onToken);
  }
  
  public void getUserDetail(String userId, Consumer<BaseResponse<UserDetailResponse>> onResult) {
    // onResult is typed to receive the BaseResponse wrapper rather than the bare
    // UserDetailResponse.
    this.api.getUserDetail(userId).compose(RxTransformers.applySchedulersWithResponse()).doOnError(ChatCallPresenter::logUserDetailError).subscribe(onResult);
  }
  
  /**
   * Static and independent of api: ImManager is asked to reconnect only when the RongCloud
   * connection status is CONN_USER_BLOCKED, and any other status does nothing.
   */
  public static void kickIfUserBlocked() {
    if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED)
      ImManager.getInstance().connectRongCloud(); 
  }
  
  public void callInvite(String userId) {
    // Fire-and-forget: subscribe() gets no callbacks, so the caller learns nothing of the outcome.
    this.api.callInvite(new UserIdRequest(userId)).compose(RxTransformers.applySchedulersNoResult()).doOnError(ChatCallPresenter::logCallInviteError).subscribe();
  }
  
  public void callHangUp(String callId) {
    // Same fire-and-forget pattern as callInvite, keyed by the call id.
    this.api.callHangUp(new CallHangUpRequest(callId)).compose(RxTransformers.applySchedulersNoResult()).doOnError(ChatCallPresenter::logCallHangUpError).subscribe();
  }
  
  public void checkNeedHangUp(String callId, Consumer<Boolean> onResult) {
    // Without loaded user info the method returns and onResult is never called, so callers must
    // not wait on it.
    if (!UserManager.InstanceHolder.getInstance().hasUserInfo())
      return; 
    // No scheduler transformer is composed here, so onResult runs on whichever thread the request
    // emits on; ResponseFunc and ErrorFunc are applied directly instead.
    this.api.checkNeedHangUp(new CheckNeedHangUpRequest(callId)).map(new ResponseFunc<>()).onErrorResumeNext(new ErrorFunc<>()).doOnError(ChatCallPresenter::logCheckHangUpError).subscribe(onResult);
  }
  
  /**
   * The context must be a LifecycleProvider, or the cast throws ClassCastException.
   */
  public void getCallInfo(Context context, String userId, BaseObserver<BeforeChatInfoResponse> observer) {
    this.api.getCallInfo(userId).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) context)).subscribe(observer);
  }
  
  public void getCallInfo(String userId, BaseObserver<BeforeChatInfoResponse> observer) {
    // Same request as the lifecycle-bound overload, with plain scheduling, for callers that have
    // no LifecycleProvider context.
    this.api.getCallInfo(userId).compose(RxTransformers.applySchedulers()).subscribe(observer);
  }
  
  public void giftList(BaseObserver<List<GiftListResponse>> observer) {
    this.api.giftList().compose(RxTransformers.applySchedulers()).subscribe(observer);
  }

  public void sendGift(Context context, SendGiftRequest request, GiftListResponse gift) {
    // Each call creates a new GiveGiftObserver, which needs the gift to deduct its coins and play
    // its animation after success.
    this.api.sendGift(request).compose(RxTransformers.applySchedulers()).subscribe(new GiveGiftObserver(this, context, gift));
  }

  public void lockscreen(LockscreenAction action) {
    // Skipped silently when no user info is loaded, as in checkNeedHangUp.
    if (!UserManager.InstanceHolder.getInstance().hasUserInfo())
      return; 
    this.api.lockscreen(new LockscreenRequest(action)).compose(RxTransformers.applySchedulersNoResult()).doOnError(ChatCallPresenter::logLockscreenError).subscribe();
  }
  
  public void recallReadReceipt(Message message) {
    // The request identifies the message by its sender id, sent time and uid, all read from the
    // given Message.
    RecallReadReceiptRequest recallReadReceiptRequest = new RecallReadReceiptRequest();
    recallReadReceiptRequest.setSenderId(message.getSenderUserId());
    recallReadReceiptRequest.setSentTime(message.getSentTime());
    recallReadReceiptRequest.setUid(message.getUId());
    this.api.recallReadReceipt(recallReadReceiptRequest).compose(RxTransformers.applySchedulers()).doOnError(ChatCallPresenter::logRecallReadReceiptError).subscribe((Consumer<Boolean>) ChatCallPresenter::onRecallReadReceiptSuccess);
  }
  
  public void sendCallLostMessage(String targetId, RongCallCommon.CallMediaType mediaType) {
    int callType;
    // AUDIO maps to call type 1 and every other media type maps to 2; for example, a VIDEO call
    // yields CallLostMessage(2).
    if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
      callType = 1;
    } else {
      callType = 2;
    } 
    CallLostMessage callLostMessage = new CallLostMessage(callType);
    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, callLostMessage);
    // The two nulls are the push content and push data, and all three callbacks are empty, so the
    // result of the send is not acted on.
    RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
          @Override
          public void onAttached(Message sentMessage) {}
          
          @Override
          public void onError(Message sentMessage, RongIMClient.ErrorCode errorCode) {}
          
          @Override
          public void onSuccess(Message sentMessage) {}
        });
  }
  
  /**
   * Declared with throws Exception so that it matches RxJava's Consumer signature when used as a
   * doOnError method reference.
   */
  private static void logCallHangUpError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void logCheckHangUpError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void logCallInviteError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void logLockscreenError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void logRecallReadReceiptError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void logRefreshTokenError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void logUserDetailError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
  
  private static void onRecallReadReceiptSuccess(Boolean result) throws Exception {}
}
