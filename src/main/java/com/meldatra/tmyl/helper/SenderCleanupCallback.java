/*
 * Public entry callback for removing conversations that contain only one sender's messages. The
 * sender id is supplied by the caller. For every conversation in the list, all messages are
 * fetched for SenderMessagesCallback, with no time or follow filter.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public final class SenderCleanupCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ImManager manager;
    final String senderId;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Conversation> list) {
        if (list != null) {
            for (Conversation conversation : list) {
                RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new SenderMessagesCallback(this, conversation));
            }
        }
    }

    public SenderCleanupCallback(ImManager imManager, String str) {
        this.manager = imManager;
        this.senderId = str;
    }
}
