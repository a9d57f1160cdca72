/*
 * Observer for a bind-account request that belongs to WithdrawPresenter. It shows progress on
 * subscribe, hides it when a result arrives, and passes the API error message to the view on
 * failure. The result value itself is never read.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.BindAccountContract;

public final class BindAccountObserver extends BaseObserver<Object> {
    /**
     * Each callback reaches the view through this presenter and casts it to
     * BindAccountContract.View2.
     */
    final WithdrawPresenter presenter;

    public BindAccountObserver(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((BindAccountContract.View2) this.presenter.getView()).showProgress();
    }

    @Override
    public final void onFailure(ApiException apiException) {
        ((BindAccountContract.View2) this.presenter.getView()).showError(apiException.message);
    }

    @Override
    public final void onNext(Object obj) {
        ((BindAccountContract.View2) this.presenter.getView()).hideProgress();
    }
}
