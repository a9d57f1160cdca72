/*
 * Observes a gift-send request for GiftPresenter and forwards subscription, success and failure to
 * three view callbacks.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class GiftSendObserver extends BaseObserver<Object> {

    final GiftPresenter presenter;

    public GiftSendObserver(GiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onLoadFailed(e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getView().onEmpty();
    }

    @Override
    public void onNext(Object obj) {
        // Success only calls showLoading; the response object is ignored.
        presenter.getView().showLoading();
    }
}
