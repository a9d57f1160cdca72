/*
 * Observer for sending a single gift. On subscribe the view shows progress. On success the local
 * coin balance drops by the gift's coin price through CallBilling and progress is hidden. On
 * failure the API message is shown as a toast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.GiftListContract;
import com.meldatra.tmyl.helper.CallBilling;

import io.reactivex.disposables.Disposable;

public final class GiftListPresenter$2 extends BaseObserver<Object> {
    final GiftListPresenter presenter;
    /**
     * The gift whose getCoins() value is charged when the server accepts the send.
     */
    final GiftListResponse response;

    public GiftListPresenter$2(GiftListPresenter presenter, GiftListResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void onFailure(ApiException e) {
        ((GiftListContract.View2) presenter.getView()).showToast(e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((GiftListContract.View2) presenter.getView()).showProgress();
    }

    @Override
    public final void onNext(Object o) {
        // Charges the price once, with no multiplication by a count or by a number of receivers.
        CallBilling.getInstance().deductCoins(response.getCoins());
        ((GiftListContract.View2) presenter.getView()).hideProgress();
    }
}
