/*
 * Receives all messages of one unfollowed, stale conversation. It deletes them remotely, removes
 * the conversation locally and posts an unread count of zero. The removal event follows later from
 * FollowDeleteCallback.
 */
package com.meldatra.tmyl.helper;

import com.comm.lib.theme.EventBusHelper;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

final class FollowLatestMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final FollowConversationListCallback outer;
    final Conversation conversation;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Message> list) {
        // Only conversations holding between 1 and 29 messages are cleared. For example, a
        // conversation with 12 messages is deleted, while one with 30 or more messages, or with
        // none, is left untouched.
        if (list != null && list.size() != 0 && list.size() < 30) {
            Message[] messageArr = new Message[list.size()];
            list.toArray(messageArr);
            RongIMClient.getInstance().deleteRemoteMessages(this.conversation.getConversationType(), this.conversation.getTargetId(), messageArr, new FollowDeleteCallback(this));
            RongIMClient.getInstance().removeConversation(this.conversation.getConversationType(), this.conversation.getTargetId(), null);
            // The unread count is posted as a fixed 0 rather than being recounted after the
            // removal.
            EventBusHelper.post(new UnreadMsgEvent(0));
        }
    }

    FollowLatestMessagesCallback(FollowConversationListCallback followConversationListCallback, Conversation conversation) {
        this.outer = followConversationListCallback;
        this.conversation = conversation;
    }
}
