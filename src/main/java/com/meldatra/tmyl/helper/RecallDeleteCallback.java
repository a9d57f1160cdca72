/*
 * After a message named by a delete command has been removed remotely, it posts a message-deleted
 * event with the message's local id. It then fetches the conversation's remaining messages, so
 * that RecallLatestMessagesCallback can drop the conversation if it is now empty. A failed delete
 * only logs its error code.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class RecallDeleteCallback extends RongIMClient.OperationCallback {
    final Message message;
    final RecallMessageCallback outer;

    @Override
    public final void onSuccess() {
        Logger.i("deleteMessage success");
        EventBus.getDefault().post(new Event.MessageDeleteEvent(this.message.getMessageId()));
        // Integer.MAX_VALUE fetches all remaining messages, though only whether any remain
        // matters.
        RongIMClient.getInstance().getLatestMessages(this.message.getConversationType(), this.message.getTargetId(), Integer.MAX_VALUE, new RecallLatestMessagesCallback(this));
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e("deleteMessage when recall, error " + errorCode.getValue());
    }

    RecallDeleteCallback(RecallMessageCallback recallMessageCallback, Message message) {
        this.outer = recallMessageCallback;
        this.message = message;
    }
}
