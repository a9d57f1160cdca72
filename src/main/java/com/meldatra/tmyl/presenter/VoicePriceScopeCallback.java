/*
 * Observer for a price-scope request that reports to the VoicePriceScopePresenter's
 * PriceScopeContract view. Subscribing calls showProgress, the PriceScopeResponse goes to
 * showPriceScope, and a failure sends its message to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.PriceScopeContract;

import io.reactivex.disposables.Disposable;

public final class VoicePriceScopeCallback extends BaseObserver<PriceScopeResponse> {
    final VoicePriceScopePresenter presenter;

    public VoicePriceScopeCallback(VoicePriceScopePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each callback fetches the view from the presenter at the time it runs.
     */
    @Override
    public final void onNext(PriceScopeResponse priceScopeResponse) {
        ((PriceScopeContract.View2) this.presenter.getView()).showPriceScope(priceScopeResponse);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((PriceScopeContract.View2) this.presenter.getView()).showError(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((PriceScopeContract.View2) this.presenter.getView()).showProgress();
    }
}
