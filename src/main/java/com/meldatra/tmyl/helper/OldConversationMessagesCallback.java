/*
 * Receives all messages of one stale conversation. It deletes them remotely, removes the
 * conversation locally without waiting for that delete, and posts an unread count of zero.
 * OldConversationDeleteCallback posts the removal event if the delete succeeds.
 */
package com.meldatra.tmyl.helper;

import com.comm.lib.theme.EventBusHelper;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

final class OldConversationMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final OldConversationCallback outer;
    final Conversation conversation;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Message> list) {
        // Unlike the unfollowed cleanup, which stops at 30 messages, there is no upper bound here.
        // Only an empty or null list keeps the conversation.
        if (list != null && list.size() != 0) {
            Message[] messageArr = new Message[list.size()];
            list.toArray(messageArr);
            RongIMClient.getInstance().deleteRemoteMessages(this.conversation.getConversationType(), this.conversation.getTargetId(), messageArr, new OldConversationDeleteCallback(this));
            RongIMClient.getInstance().removeConversation(this.conversation.getConversationType(), this.conversation.getTargetId(), null);
            // Posts a fixed zero rather than recounting the unread messages.
            EventBusHelper.post(new UnreadMsgEvent(0));
        }
    }

    OldConversationMessagesCallback(OldConversationCallback oldConversationCallback, Conversation conversation) {
        this.outer = oldConversationCallback;
        this.conversation = conversation;
    }
}
