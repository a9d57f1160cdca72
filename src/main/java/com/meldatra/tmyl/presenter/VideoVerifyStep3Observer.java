/*
 * Observes the step-3 request sent by VideoUploadCallback. Success hides the progress shown since
 * the token request and failure shows the API message; subscribing leaves the screen unchanged.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

final class VideoVerifyStep3Observer extends BaseObserver<Object> {
    final VideoRecordPresenter presenter;

    VideoVerifyStep3Observer(VideoRecordPresenter presenter) {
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
