/*
 * First step of the old-conversation cleanup. Every conversation whose last sent time lies at
 * least 259200000 ms (72 hours) before now has all of its messages fetched for
 * OldConversationMessagesCallback. Unlike the unfollowed cleanup, pinned and followed
 * conversations are not spared.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

final class OldConversationCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ImManager manager;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Conversation> list) {
        if (list != null) {
            for (Conversation conversation : list) {
                // Only conversations untouched for three days.
                if (System.currentTimeMillis() - conversation.getSentTime() >= 259200000) {
                    // Integer.MAX_VALUE requests every stored message in the conversation.
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new OldConversationMessagesCallback(this, conversation));
                }
            }
        }
    }

    OldConversationCallback(ImManager imManager) {
        this.manager = imManager;
    }
}
