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
        List<Message> list2 = list;
        if (list2 != null && list2.size() != 0 && list2.size() < 30) {
            Message[] messageArr = new Message[list2.size()];
            list2.toArray(messageArr);
            RongIMClient.getInstance().deleteRemoteMessages(this.conversation.getConversationType(), this.conversation.getTargetId(), messageArr, new FollowDeleteCallback(this));
            RongIMClient.getInstance().removeConversation(this.conversation.getConversationType(), this.conversation.getTargetId(), null);
            EventBusHelper.post(new UnreadMsgEvent(0));
        }
    }

    FollowLatestMessagesCallback(FollowConversationListCallback followConversationListCallback, Conversation conversation) {
        this.outer = followConversationListCallback;
        this.conversation = conversation;
    }
}
