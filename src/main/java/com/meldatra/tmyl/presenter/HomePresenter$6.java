/*
 * Passes the FateDayResponse result to the presenter's view. A failure is dropped with no log and
 * no view callback, so the view only ever hears about success.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.FateDayResponse;

public final class HomePresenter$6 extends BaseObserver {
    final HomePresenter presenter;

    public HomePresenter$6(final HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        this.presenter.getView().showFateDay((FateDayResponse)o);
    }

    @Override
    public final void onFailure(final ApiException ex) {
    }
}
