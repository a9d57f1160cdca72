/*
 * Observer for the final step-6 verification submit. It does nothing on subscribe, hides the
 * progress shown when the token request began once the submit succeeds, and shows the API error
 * message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

final class AnchorPhotoPresenter$3 extends BaseObserver<Object> {
    final AnchorPhotoPresenter this$1;

    AnchorPhotoPresenter$3(final AnchorPhotoPresenter anchorPhotoPresenter) {
        this.this$1 = anchorPhotoPresenter;
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
    }

    @Override
    public void onNext(final Object o) {
        this.this$1.getView().hideProgress();
    }

    @Override
    public void onFailure(final ApiException ex) {
        this.this$1.getView().showError(ex.message);
    }
}
