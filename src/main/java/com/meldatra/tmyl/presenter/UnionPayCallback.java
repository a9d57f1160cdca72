/*
 * Observes a UnionPay order request for a PayPresenter2: it reports the request start to the
 * presenter's view, then opens the returned UnionPay URL or reports the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UnionPayResult;

import io.reactivex.disposables.Disposable;

public final class UnionPayCallback extends BaseObserver {
    final PayPresenter2 presenter;

    public UnionPayCallback(PayPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object obj) {
        // This cast relies on the observed request emitting UnionPayResult.
        UnionPayResult unionPayResult = (UnionPayResult) obj;
        this.presenter.getView().openUnionPayPage(unionPayResult.getUrl());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.presenter.getView().onPayRequestStart();
    }

    @Override
    public final void onFailure(ApiException apiException) {
        this.presenter.getView().onPayRequestFailed(apiException.message);
    }
}
