/*
 * Calls the view's onRequestSuccess each time the request emits, and ignores the emitted value. A
 * failure is swallowed without logging, so the view gets no error callback.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

public final class HomePresenter$7 extends BaseObserver
{
    final HomePresenter presenter;

    public HomePresenter$7(final HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        this.presenter.getView().onRequestSuccess();
    }

    @Override
    public final void onFailure(final ApiException ex) {
    }
}
