/*
 * Last link of the unfollowed-conversation cleanup. When the remote message delete succeeds, it
 * posts a conversation-removed event for the outer callback's conversation. When the delete fails,
 * it only logs the error, and no event is posted.
 */
package com.meldatra.tmyl.helper;

import com.orhanobut.logger.Logger;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;

final class FollowDeleteCallback extends RongIMClient.OperationCallback {
    final FollowLatestMessagesCallback outer;

    @Override
    public final void onSuccess() {
        EventBus.getDefault().post(new Event.ConversationRemoveEvent(this.outer.conversation.getConversationType(), this.outer.conversation.getTargetId()));
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    FollowDeleteCallback(FollowLatestMessagesCallback followLatestMessagesCallback) {
        this.outer = followLatestMessagesCallback;
    }
}
