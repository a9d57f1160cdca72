/*
 * Observer for the withdraw index request sent by WithdrawIndexPresenter.getWithdrawIndex. The
 * response goes to showWithdrawIndex, and a failure's message goes to showToast. Each callback
 * casts the presenter's view to WithdrawContract.View2.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.contract.WithdrawContract;

public final class WithdrawIndexObserver extends BaseObserver<WithdrawIndexResponse> {
    final WithdrawIndexPresenter presenter;

    public WithdrawIndexObserver(WithdrawIndexPresenter withdrawIndexPresenter) {
        this.presenter = withdrawIndexPresenter;
    }

    @Override
    public final void onNext(WithdrawIndexResponse withdrawIndexResponse) {
        ((WithdrawContract.View2) this.presenter.getView()).showWithdrawIndex(withdrawIndexResponse);
    }

    @Override
    public final void onFailure(ApiException apiException) {
        ((WithdrawContract.View2) this.presenter.getView()).showToast(apiException.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((WithdrawContract.View2) this.presenter.getView()).hideProgress();
    }
}
