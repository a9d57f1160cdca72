/*
 * Observer for a check-in request that reports through CheckInPresenter's view. Subscribing hides
 * progress, any response shows the empty state, and a failure shows the error message as a toast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.reactivex.disposables.Disposable;

public final class CheckInCallback extends BaseObserver<Object> {
    private final CheckInPresenter presenter;

    public CheckInCallback(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showToast(e.message);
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
