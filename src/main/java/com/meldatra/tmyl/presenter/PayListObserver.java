/*
 * Observer for a payment-list request that reports through CachePresenter's view. Subscribing
 * hides the empty state, and a response is shown together with the request that produced it. A
 * failure goes to showPayError with its message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import io.reactivex.disposables.Disposable;

public final class PayListObserver extends BaseObserver<AppPayListResponse> {
    private final CachePresenter presenter;
    /**
     * Handed back to the view with each response through showPayList.
     */
    private final AppPayListRequest request;

    public PayListObserver(CachePresenter presenter, AppPayListRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onNext(AppPayListResponse response) {
        presenter.getView().showPayList(request, response);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showPayError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().hideEmpty();
    }
}
