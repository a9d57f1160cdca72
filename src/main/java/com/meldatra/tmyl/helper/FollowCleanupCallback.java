/*
 * Starts the cleanup of unfollowed conversations. The API's followed-ids response arrives in
 * onNext and is handed to a FollowConversationListCallback, together with a conversation-list
 * request over the manager's conversation types. An API failure is logged and ends the chain
 * there.
 */
package com.meldatra.tmyl.helper;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;

final class FollowCleanupCallback extends BaseObserver {
    final ImManager manager;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // onNext casts the emitted item to MyFollowIdsResponse, so any other item type would throw
        // ClassCastException.
        MyFollowIdsResponse myFollowIdsResponse = (MyFollowIdsResponse) obj;
        RongIMClient.getInstance().getConversationList(new FollowConversationListCallback(this, myFollowIdsResponse), this.manager.conversationTypes);
    }

    @Override
    public final void onFailure(ApiException apiException) {
        Logger.e(apiException.message);
    }

    FollowCleanupCallback(ImManager imManager) {
        this.manager = imManager;
    }
}
