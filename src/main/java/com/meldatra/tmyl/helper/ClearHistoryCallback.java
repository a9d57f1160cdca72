/*
 * Carries out a clear-history command. It receives the full conversation list and, for each
 * conversation whose target id is not in the command's exclude list, requests that conversation's
 * messages. Each result goes to a ClearHistoryMessagesCallback, which deletes the messages. Errors
 * are only logged.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.message.content.ClearHistoryMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

final class ClearHistoryCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ClearHistoryMessage message;
    final ImManager manager;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Conversation> list) {
        if (list != null) {
            for (Conversation conversation : list) {
                // The exclude check is an exact match of the target id, done with contains on the
                // command's exclude collection.
                if (!this.message.getExcludeIds().contains(conversation.getTargetId())) {
                    // Integer.MAX_VALUE as the count asks for every stored message in the
                    // conversation, not just one page.
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new ClearHistoryMessagesCallback(this, conversation));
                }
            }
        }
    }

    ClearHistoryCallback(ImManager imManager, ClearHistoryMessage clearHistoryMessage) {
        this.manager = imManager;
        this.message = clearHistoryMessage;
    }
}
