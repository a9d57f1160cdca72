/*
 * Last step of the sender cleanup. When the remote delete succeeds, it posts a
 * conversation-removed event for the outer callback's conversation. When it fails, it only logs
 * the error, and no event is posted.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;

final class SenderDeleteCallback extends RongIMClient.OperationCallback {
    final SenderMessagesCallback outer;

    @Override
    public final void onSuccess() {
        EventBus.getDefault().post(new Event.ConversationRemoveEvent(this.outer.conversation.getConversationType(), this.outer.conversation.getTargetId()));
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    SenderDeleteCallback(SenderMessagesCallback senderMessagesCallback) {
        this.outer = senderMessagesCallback;
    }
}
