/*
 * Receives the message that a delete command's uid was resolved to. A null result does nothing;
 * otherwise that single message is deleted remotely, and RecallDeleteCallback continues the chain.
 * Lookup errors are ignored.
 */
package com.meldatra.tmyl.helper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class RecallMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ImManager manager;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }

    RecallMessageCallback(ImManager imManager) {
        this.manager = imManager;
    }

    @Override
    public final void onSuccess(Message message) {
        if (message != null) {
            Message[] messageArr = {message};
            RongIMClient.getInstance().deleteRemoteMessages(message.getConversationType(), message.getTargetId(), messageArr, new RecallDeleteCallback(this, message));
        }
    }
}
