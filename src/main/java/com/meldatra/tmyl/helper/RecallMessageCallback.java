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
        Message message2 = message;
        if (message2 != null) {
            Message[] messageArr = {message2};
            RongIMClient.getInstance().deleteRemoteMessages(message2.getConversationType(), message2.getTargetId(), messageArr, new RecallDeleteCallback(this, message2));
        }
    }
}
