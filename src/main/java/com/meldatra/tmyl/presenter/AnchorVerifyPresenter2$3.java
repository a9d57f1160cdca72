package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.a.b.b_2;

/**
 * Result of the step 5 submission. It ends the progress shown since the token request was
 * subscribed.
 */
final class AnchorVerifyPresenter2$3 extends BaseObserver<Object> {
    final AnchorVerifyPresenter2 presenter;
    AnchorVerifyPresenter2$3(AnchorVerifyPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 bVar) {
    }

    @Override
    public void onNext(Object obj) {
        presenter.getView().hideProgress();
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }
}
