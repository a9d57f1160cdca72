/*
 * Observer that delivers a NewYearInfoResponse to the view's showNewYearInfo. On subscription it
 * calls onEmpty, and on failure it passes the error message to onSubmitFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;

import io.reactivex.disposables.Disposable;

public final class NewYearPresenter$3 extends BaseObserver {
    final 		NewYearPresenter presenter;

    public NewYearPresenter$3(NewYearPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        // The emitted item is cast, so the source must emit a NewYearInfoResponse. Any other type
        // throws ClassCastException here.
        NewYearInfoResponse response = (NewYearInfoResponse) t;
        presenter.getView().showNewYearInfo(response);
    }

    @Override
    public final void onFailure(ApiException fault) {
        presenter.getView().onSubmitFailed(fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().onEmpty();
    }
}
