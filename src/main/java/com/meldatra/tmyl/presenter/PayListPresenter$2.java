/*
 * Observer that pairs an AppPayListResponse with the request that produced it and hands both to
 * showPayList. Subscription calls onEmpty, and a failure reports its message through onPayFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;

import io.reactivex.disposables.Disposable;

public final class PayListPresenter$2 extends BaseObserver {

    final 		PayListPresenter presenter;
    /**
     * Kept only so that onNext can hand the original request to the view alongside the response.
     */
    final 		AppPayListRequest request;

    public PayListPresenter$2(PayListPresenter presenter, AppPayListRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void onNext(Object t) {
        // The cast requires the source to emit an AppPayListResponse. Any other type throws
        // ClassCastException.
        AppPayListResponse response = (AppPayListResponse) t;
        presenter.getView().showPayList(request, response);
    }

    @Override
    public final void onFailure(ApiException fault) {
        presenter.getView().onPayFailed(fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().onEmpty();
    }
}
