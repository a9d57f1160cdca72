/*
 * Receives every message of one conversation that ClearHistoryCallback selected. It deletes those
 * messages remotely and then removes the conversation locally. The conversation-removed event is
 * posted later by ClearHistoryDeleteCallback, and only if the remote delete succeeds.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

final class ClearHistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ClearHistoryCallback outer;
    final Conversation conversation;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Message> list) {
        // A null or empty list leaves the conversation in place, so a conversation with no stored
        // messages is never removed by this chain.
        if (list != null && list.size() != 0) {
            Message[] messageArr = new Message[list.size()];
            list.toArray(messageArr);
            RongIMClient.getInstance().deleteRemoteMessages(this.conversation.getConversationType(), this.conversation.getTargetId(), messageArr, new ClearHistoryDeleteCallback(this));
            // The local removal is issued right after the delete request, without waiting for the
            // delete's result and with no callback of its own.
            RongIMClient.getInstance().removeConversation(this.conversation.getConversationType(), this.conversation.getTargetId(), null);
        }
    }

    ClearHistoryMessagesCallback(ClearHistoryCallback clearHistoryCallback, Conversation conversation) {
        this.outer = clearHistoryCallback;
        this.conversation = conversation;
    }
}
