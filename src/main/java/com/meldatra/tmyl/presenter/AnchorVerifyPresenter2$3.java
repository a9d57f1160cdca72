/*
 * Observer for the step-5 verification submit. It does nothing on subscribe, hides the progress
 * shown by AnchorVerifyPresenter2$1 when the submit succeeds, and shows the API error message on
 * failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

final class AnchorVerifyPresenter2$3 extends BaseObserver<Object> {
    final AnchorVerifyPresenter2 presenter;
    AnchorVerifyPresenter2$3(AnchorVerifyPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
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
