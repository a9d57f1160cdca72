/*
 * Reports a theme delete request to an AvatarUploadPresenter's view. A failure goes to
 * showDeleteError with its message, and any emitted result, whatever its value, makes the view
 * show its empty state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class ThemeDeleteObserver extends BaseObserver {

    final AvatarUploadPresenter presenter;

    public ThemeDeleteObserver(AvatarUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showDeleteError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().hideProgress();
    }

    @Override
    public void onNext(Object o) {
        presenter.getView().showEmpty();

    }
}
