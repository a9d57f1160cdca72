/*
 * Observer for a NewYearPresenter request whose result value is ignored. Subscription shows
 * loading, any emitted item hides it, and a failure passes its message to the view's onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class NewYearPresenter$1 extends BaseObserver {
    final 		NewYearPresenter presenter;

    public NewYearPresenter$1(NewYearPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        presenter.getView().hideLoading();
    }

    @Override
    public final void onFailure(ApiException fault) {
        presenter.getView().onError(fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().showLoading();
    }
}
