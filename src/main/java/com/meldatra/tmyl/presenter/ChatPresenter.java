/*
 * Loads chat-entry info for a target user into CallBilling and the view, and handles the IM
 * conversation after it opens. loadMsgChat fetches data through the ApiHolderImpl model, bound to
 * the fragment's lifecycle. scheduleMarkRead waits two seconds on the main thread, then scans the
 * latest private messages. giftList is shared state that ChatGiftListObserver writes.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.BeforeChatContract;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.PayConstants;
import com.meldatra.tmyl.model.ApiHolderImpl;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public final class ChatPresenter extends BasePresenter<BeforeChatContract.BeforeChatView, ApiHolderImpl>
        implements BeforeChatContract.BeforeChatPresenter {

    /**
     * Written by ChatGiftListObserver when a gift list arrives; null until then.
     */
    public List<GiftListResponse> giftList;

    @Override
    public BaseModel createModel() {
        return new ApiHolderImpl();
    }

    /**
     * Does nothing when targetId is in PayConstants.statusCodes or when no view is attached;
     * otherwise it requests chat info and forwards showInfo to the view.
     */
    public void loadMsgChat(final String targetId, final boolean showInfo) {
        if (!PayConstants.statusCodes.contains(targetId)) {
            if (getView() != null) {
                BaseObserver<BeforeChatInfoResponse> normalObserver = new BaseObserver<BeforeChatInfoResponse>() {
                    @Override
                    public void onNext(BeforeChatInfoResponse response) {
                        // Seeds the billing singleton with the user's coins, points, the three
                        // per-action prices and the target uid before the view is updated, so the
                        // billing state is ready when the view reads it.
                        CallBilling.getInstance().init(response.getCoins(), response.getPoints(), response.getMsgPrice(), response.getVoicePrice(), response.getVideoPrice(), null, response.getTargetUid());
                        getView().showBeforeChatInfo(response, showInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Passes both the error code and the message to the view.
                        getView().showTip(e.code, e.message);
                    }
                };
                ApiHolderImpl api = model;
                // The view is cast to LifecycleProvider, so a view that does not implement it
                // fails with ClassCastException; the binding ties the request to the fragment's
                // lifecycle.
                api.api.
                        getMsgChat(targetId)
                        .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                        .subscribe(normalObserver);
            }
        }

    }


    /**
     * The check runs on the main thread 2000 ms after this call, so messages that arrive in the
     * meantime are also seen.
     */
    public void scheduleMarkRead(String targetUserId) {
        // give the conversation time to load before checking its messages
        ThreadUtils.getMainHandler().postDelayed(() -> {
            markMessagesRead(targetUserId);
        }, 2000L);
    }

    private void markMessagesRead(String targetId) {

        // Asks RongIM for at most the 100 newest messages of the private conversation with
        // targetId.
        RongIM.getInstance()
                .getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onSuccess(List<Message> unreadMessages) {
                        for (Message message : unreadMessages) {
                            // Only messages whose received status is read are passed to
                            // ImManager.handleRecallMessage; the rest are skipped.
                            if (message.getReceivedStatus().isRead()) {
                                ImManager.getInstance().handleRecallMessage(message);

                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }


}
