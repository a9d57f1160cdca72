/*
 * Observer for the price-scope request started by VideoPriceScopePresenter.getVideoPriceScope.
 * Subscribing shows progress, the PriceScopeResponse goes to showPriceScope, and a failure's
 * message goes to showError. Each step fetches the view from the presenter at the moment it runs.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.PriceScopeSecondContract;

import io.reactivex.disposables.Disposable;

public final class VideoPriceScopeCallback extends BaseObserver<PriceScopeResponse> {
    final VideoPriceScopePresenter presenter;

    public VideoPriceScopeCallback(VideoPriceScopePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(PriceScopeResponse priceScopeResponse) {
        ((PriceScopeSecondContract.View2) this.presenter.getView()).showPriceScope(priceScopeResponse);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((PriceScopeSecondContract.View2) this.presenter.getView()).showError(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((PriceScopeSecondContract.View2) this.presenter.getView()).showProgress();
    }
}
