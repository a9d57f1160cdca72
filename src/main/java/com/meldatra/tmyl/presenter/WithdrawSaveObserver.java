/*
 * Observer for the withdraw application sent by WithdrawIndexPresenter.commitWithdrawApply. A save
 * failure's message goes to showSaveError, and success calls showEmpty without reading the result
 * value.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.WithdrawContract;

public final class WithdrawSaveObserver extends BaseObserver<Object> {
    /**
     * Kept so that each callback can reach the withdraw view through getView.
     */
    final WithdrawIndexPresenter presenter;

    public WithdrawSaveObserver(WithdrawIndexPresenter withdrawIndexPresenter) {
        this.presenter = withdrawIndexPresenter;
    }

    @Override
    public final void onFailure(ApiException apiException) {
        ((WithdrawContract.View2) this.presenter.getView()).showSaveError(apiException.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((WithdrawContract.View2) this.presenter.getView()).hideProgress();
    }

    @Override
    public final void onNext(Object obj) {
        ((WithdrawContract.View2) this.presenter.getView()).showEmpty();
    }
}
