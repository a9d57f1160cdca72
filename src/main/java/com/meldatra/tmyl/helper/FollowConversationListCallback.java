/*
 * Filters the conversation list against the followed ids. For each conversation that passes, it
 * fetches all of its messages so that FollowLatestMessagesCallback can delete them. A conversation
 * passes when its target id matches no followed id, it is not pinned, and its last sent time lies
 * at least 259200000 ms in the past.
 */
package com.meldatra.tmyl.helper;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

final class FollowConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final FollowCleanupCallback outer;
    final MyFollowIdsResponse response;

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Logger.e(errorCode.getMessage());
    }

    @Override
    public final void onSuccess(List<Conversation> list) {
        if (list != null) {
            for (Conversation conversation : list) {
                boolean followed = false;
                // A linear scan over the followed ids for each conversation. TextUtils.equals
                // counts two nulls as equal, so a null target id would match a null entry in the
                // list.
                for (String followedId : this.response.getList()) {
                    if (TextUtils.equals(followedId, conversation.getTargetId())) {
                        followed = true;
                        break;
                    }
                }
                // Unfollowed, not pinned and untouched for three days.
                if (!followed && !conversation.isTop() && System.currentTimeMillis() - conversation.getSentTime() >= 259200000) {
                    // 259200000 ms is 3 × 24 × 3600 × 1000. A conversation whose last message was
                    // sent 71 hours ago is kept; one sent 72 hours ago is cleared.
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new FollowLatestMessagesCallback(this, conversation));
                }
            }
        }
    }

    FollowConversationListCallback(FollowCleanupCallback followCleanupCallback, MyFollowIdsResponse myFollowIdsResponse) {
        this.outer = followCleanupCallback;
        this.response = myFollowIdsResponse;
    }
}
