/*
 * Observes a dating gift-send request for DatingDetailPresenter. On any result it deducts the
 * gift's coins in CallBilling and passes the Boolean to the view. Only a true result plays the
 * gift's SVGA animation, posted to the main thread over the current activity.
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

public final class DatingSendGiftObserver extends BaseObserver<Boolean> {

    final DatingDetailPresenter presenter;
    final GiftListResponse giftResponse;

    public DatingSendGiftObserver(DatingDetailPresenter presenter, GiftListResponse giftResponse) {
        this.presenter = presenter;
        this.giftResponse = giftResponse;
    }

    @Override
    public void onNext(Boolean bool) {
        // The deduction happens whatever the Boolean's value; a failure reaches onFailure instead
        // and deducts nothing.
        CallBilling.getInstance().deductCoins(giftResponse.getCoins());
        presenter.getView().showJoinState(bool);
        if (bool) {
            // Posted to the main handler because the overlay is drawn on the current activity.
            ThreadUtils.getMainHandler().post(() -> playGiftSvg(giftResponse));
        }
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onError(e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getView().onEmptyResponse();
    }

    /**
     * On a MalformedURLException the stack trace is printed and no animation plays.
     */
    private static void playGiftSvg(GiftListResponse giftResponse) {
        try {
            SvgaPlayer.InstanceHolder.getInstance().playOverlay(AppManager.getInstance().currentActivity(), giftResponse.getSvg());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
