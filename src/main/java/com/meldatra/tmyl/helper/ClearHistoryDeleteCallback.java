/*
 * Last step of the clear-history chain. When the remote delete of a conversation's messages
 * succeeds, it posts a conversation-removed event for the conversation held by the outer
 * ClearHistoryMessagesCallback and logs the success. When the delete fails, it only logs the error
 * code's message, so no event is posted.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;

final class ClearHistoryDeleteCallback extends RongIMClient.OperationCallback {
    final ClearHistoryMessagesCallback outer;

    @Override
    public final void onSuccess() {
        EventBus.getDefault().post(new Event.ConversationRemoveEvent(this.outer.conversation.getConversationType(), this.outer.conversation.getTargetId()));
        Logger.i(this.outer.conversation.toString() + " delete success");
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    ClearHistoryDeleteCallback(ClearHistoryMessagesCallback clearHistoryMessagesCallback) {
        this.outer = clearHistoryMessagesCallback;
    }
}
