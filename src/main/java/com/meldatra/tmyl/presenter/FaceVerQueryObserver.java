/*
 * Passes a face verification query result to FaceVerifyPresenter2's view. It shows progress when
 * subscribed and the response on success. On failure it passes both the API error code and its
 * message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.FaceVerQueryResponse;

public final class FaceVerQueryObserver extends BaseObserver<FaceVerQueryResponse> {
    final FaceVerifyPresenter2 presenter;

    public FaceVerQueryObserver(FaceVerifyPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(FaceVerQueryResponse response) {
        presenter.getView().showFaceVerQuery(response);
    }

    @Override
    public final void onFailure(ApiException e) {
        // The numeric code is forwarded along with the message, so the view can react to specific
        // error codes.
        presenter.getView().showCodeError(e.code, e.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable b) {
        presenter.getView().showProgress();
    }
}
