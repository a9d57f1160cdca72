package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

/**
 * Observer for a Boolean result. Failures are only passed to Logger.e, and the view is not told.
 */
public final class NewYearPresenter$2 extends BaseObserver {
    final 		NewYearPresenter presenter;

    public NewYearPresenter$2(NewYearPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        Boolean result = (Boolean) t;
        presenter.getView().showSubmitState(result);
    }

    @Override
    public final void onFailure(ApiException fault) {
        Logger.e(fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }
}
