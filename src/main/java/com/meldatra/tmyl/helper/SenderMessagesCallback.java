/*
 * Decides whether one conversation consists solely of the configured sender's messages. If it
 * does, the messages are deleted remotely and the conversation is removed locally;
 * SenderDeleteCallback posts the removal event once the delete succeeds.
 */
package com.meldatra.tmyl.helper;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

final class SenderMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final SenderCleanupCallback outer;
    final Conversation conversation;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Message> list) {
        if (list == null) {
            return;
        }
        // Only conversations made up entirely of the given sender's messages are removed.
        for (Message message : list) {
            // The first message from anyone else stops the whole method. For example, nine
            // messages from the sender and one reply keep the conversation.
            if (!TextUtils.equals(message.getSenderUserId(), this.outer.senderId)) {
                return;
            }
        }
        // An empty list finds no other sender, so it reaches this point: an empty array is passed
        // for deletion and the conversation is still removed.
        Message[] messageArr = new Message[list.size()];
        list.toArray(messageArr);
        RongIMClient.getInstance().deleteRemoteMessages(this.conversation.getConversationType(), this.conversation.getTargetId(), messageArr, new SenderDeleteCallback(this));
        RongIMClient.getInstance().removeConversation(this.conversation.getConversationType(), this.conversation.getTargetId(), null);
    }

    SenderMessagesCallback(SenderCleanupCallback senderCleanupCallback, Conversation conversation) {
        this.outer = senderCleanupCallback;
        this.conversation = conversation;
    }
}
