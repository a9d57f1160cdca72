package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.contract.WithdrawContract;

/**
 * Delivers withdraw index data. Failures appear as a toast, not an error state.
 */
public final class WithdrawIndexObserver extends BaseObserver<WithdrawIndexResponse> {
    final WithdrawIndexPresenter presenter;

    public WithdrawIndexObserver(WithdrawIndexPresenter withdrawIndexPresenter) {
        this.presenter = withdrawIndexPresenter;
    }

    @Override
    public final void onNext(WithdrawIndexResponse withdrawIndexResponse) {
        ((WithdrawContract.View) this.presenter.getView()).showWithdrawIndex(withdrawIndexResponse);
    }

    @Override
    public final void onFailure(ApiException apiException) {
        ((WithdrawContract.View) this.presenter.getView()).showToast(apiException.message);
    }

    @Override
    public final void onSubscribe(io.a.b.b_2 disposable) {
        ((WithdrawContract.View) this.presenter.getView()).hideProgress();
    }
}
