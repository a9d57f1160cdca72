/*
 * Reports a profile edit request to a ProfileUpdatePresenter's view. An emitted result calls the
 * view's finishEdit whatever its value, and a failure shows the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class ProfileFinishObserver extends BaseObserver {

    final ProfileUpdatePresenter presenter;

    public ProfileFinishObserver(ProfileUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showSaveSuccess();
    }

    @Override
    public void onNext(Object o) {
        presenter.getView().finishEdit();
    }
}
