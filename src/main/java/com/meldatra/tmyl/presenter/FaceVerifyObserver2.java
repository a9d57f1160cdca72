package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;

/**
 * Hands a face verify result to the view. Failures forward both code and message.
 */
public final class FaceVerifyObserver2 extends BaseObserver<FaceVerifyResponse> {
    final FaceVerifyPresenter2 presenter;

    public FaceVerifyObserver2(FaceVerifyPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(FaceVerifyResponse response) {
        presenter.getView().showFaceVerify(response);
    }

    @Override
    public final void onFailure(ApiException e) {
        presenter.getView().showCodeError(e.code, e.message);
    }

    /**
     * Progress shows on subscription and is not hidden by this class.
     */
    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable b) {
        presenter.getView().showProgress();
    }
}
