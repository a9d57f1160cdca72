/*
 * Observer for a feedback submission on the pay screen. Subscription calls onFeedbackStarted, and
 * any emitted item counts as success and calls onFeedbackSuccess. A failure passes its message to
 * onFeedbackFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class PayListPresenter$1 extends BaseObserver {
    final 		PayListPresenter presenter;

   public PayListPresenter$1(PayListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        presenter.getView().onFeedbackSuccess();
    }

    @Override
    public final void onFailure(ApiException fault) {
        presenter.getView().onFeedbackFailed(fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().onFeedbackStarted();
    }
}
