/*
 * Observer for a call-setting request whose emitted value is ignored, driving the progress state
 * of the ChannelPresenter's view. Subscribing shows progress and any emitted item hides it. A
 * failure shows the exception message through showError and makes no hideProgress call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.CallSettingContract;

import io.reactivex.disposables.Disposable;

public final class CallSettingCallback extends BaseObserver<Object> {
    final ChannelPresenter presenter;

    public CallSettingCallback(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((CallSettingContract.View2) this.presenter.getView()).showError(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((CallSettingContract.View2) this.presenter.getView()).showProgress();
    }

    @Override
    public final void onNext(Object obj) {
        ((CallSettingContract.View2) this.presenter.getView()).hideProgress();
    }
}
