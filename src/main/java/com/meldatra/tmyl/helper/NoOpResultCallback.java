/*
 * Result callback that ignores both success and error. ImManager passes it to
 * setConversationToTop, whose outcome nothing acts on.
 */
package com.meldatra.tmyl.helper;

import io.rong.imlib.RongIMClient;

final class NoOpResultCallback extends RongIMClient.ResultCallback {
    final ImManager manager;

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }

    NoOpResultCallback(ImManager imManager) {
        this.manager = imManager;
    }
}
