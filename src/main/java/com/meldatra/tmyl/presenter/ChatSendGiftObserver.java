/*
 * Observes a chat gift-send request. Subscription and failure are reported to ChatPresenter's
 * view. On success it deducts the gift's coins in CallBilling, tells the view loading finished,
 * and then plays the gift's SVGA animation over the current activity on the main thread.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.helper.SvgaPlayer;

import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;

public final class ChatSendGiftObserver extends BaseObserver<Object> {

    final ChatPresenter presenter;
    final GiftListResponse giftResponse;

    public ChatSendGiftObserver(ChatPresenter presenter, GiftListResponse giftResponse) {
        this.presenter = presenter;
        this.giftResponse = giftResponse;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onError(e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Called as soon as the request is subscribed, before any server reply.
        presenter.getView().onEmptyResponse();
    }

    /**
     * A malformed SVGA URL only prints a stack trace; no animation plays and the send still counts
     * as done.
     */
    private static void playGiftSvg(GiftListResponse giftResponse) {
        try {
            SvgaPlayer.InstanceHolder.getInstance().playOverlay(AppManager.getInstance().currentActivity(), giftResponse.getSvg());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object obj) {
        // The local balance changes only after the server accepts the send, never on failure.
        CallBilling.getInstance().deductCoins(giftResponse.getCoins());
        presenter.getView().onLoadFinished();
        // The animation is posted to the main handler because it is drawn over the current
        // activity.
        ThreadUtils.getMainHandler().post(() -> playGiftSvg(giftResponse));
    }
}
