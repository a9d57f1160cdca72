/*
 * Ends the compressed-video verification chain for VideoCompressPresenter. When the step-3 request
 * returns, success hides the progress that the upload observer showed and failure shows the API
 * error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

final class AnchorAuthStep3Observer extends BaseObserver {
    final VideoCompressPresenter presenter;

    AnchorAuthStep3Observer(VideoCompressPresenter presenter) {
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
