/*
 * Last step of the message-delete chain. It checks what is left of the conversation, using the
 * deleted message kept by the outer RecallDeleteCallback for the conversation type and target id.
 * Errors are ignored.
 */
package com.meldatra.tmyl.helper;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

final class RecallLatestMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final RecallDeleteCallback outer;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }

    @Override
    public final void onSuccess(List<Message> list) {
        // Drop the conversation once its last message is gone.
        if (list == null || list.size() == 0) {
            // Removes the conversation locally and immediately posts a conversation-removed event,
            // without waiting for a removal result.
            RongIMClient.getInstance().removeConversation(this.outer.message.getConversationType(), this.outer.message.getTargetId(), null);
            EventBus.getDefault().post(new Event.ConversationRemoveEvent(this.outer.message.getConversationType(), this.outer.message.getTargetId()));
        }
    }

    RecallLatestMessagesCallback(RecallDeleteCallback recallDeleteCallback) {
        this.outer = recallDeleteCallback;
    }
}
