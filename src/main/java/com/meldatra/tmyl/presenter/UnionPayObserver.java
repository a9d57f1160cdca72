/*
 * Observes a UnionPay order request and forwards each event to the given presenter's view.
 * Subscription reports the request start, a result opens the returned URL as the UnionPay page,
 * and failure reports the exception's message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UnionPayResult;

import io.reactivex.disposables.Disposable;

public final class UnionPayObserver extends BaseObserver<UnionPayResult> {
    final PayPresenter4 presenter;

    public UnionPayObserver(PayPresenter4 presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().onPayRequestStart();
    }

    @Override
    public void onNext(UnionPayResult bean) {
        presenter.getView().openUnionPayPage(bean.getUrl());

    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onPayRequestFailed(e.message);
    }
}
