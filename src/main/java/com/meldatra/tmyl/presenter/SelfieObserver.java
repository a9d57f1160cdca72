/*
 * Observes the step-4 selfie request sent by SelfieUploadCallback. Success hides the progress
 * shown during the token request, failure shows the API message, and subscribing changes nothing
 * on screen.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

final class SelfieObserver extends BaseObserver<Object> {
    final SelfiePresenter presenter;

    SelfieObserver(SelfiePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public final void onNext(Object data) {
        presenter.getView().hideProgress();
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable b) {
    }
}
