/*
 * Reports one face verification request to a FaceVerifyPresenter's view: progress when the request
 * is subscribed, the response on success, and the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;

import io.reactivex.disposables.Disposable;

public final class FaceVerifyObserver extends BaseObserver {

    final FaceVerifyPresenter presenter;

    public FaceVerifyObserver(FaceVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the upstream emits a FaceVerifyResponse; any other type throws
        // ClassCastException here.
        FaceVerifyResponse response = (FaceVerifyResponse) o;
        presenter.getView().showFaceVerify(response);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }
}
