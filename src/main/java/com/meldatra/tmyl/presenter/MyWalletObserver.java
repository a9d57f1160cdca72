/*
 * Feeds a wallet response into the withdraw screen owned by WithdrawIndexPresenter. It shows
 * progress on subscribe, the wallet on success and the API error message on failure. Each callback
 * casts presenter.getView() to WithdrawContract.View2, the same view used by WithdrawIndexObserver
 * and WithdrawSaveObserver.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.contract.WithdrawContract;

public final class MyWalletObserver extends BaseObserver<MyWalletResponse> {
    final WithdrawIndexPresenter presenter;

    public MyWalletObserver(WithdrawIndexPresenter withdrawIndexPresenter) {
        this.presenter = withdrawIndexPresenter;
    }

    @Override
    public final void onNext(MyWalletResponse myWalletResponse) {
        ((WithdrawContract.View2) this.presenter.getView()).showMyWallet(myWalletResponse);
    }

    @Override
    public final void onFailure(ApiException apiException) {
        ((WithdrawContract.View2) this.presenter.getView()).showError(apiException.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((WithdrawContract.View2) this.presenter.getView()).showProgress();
    }
}
