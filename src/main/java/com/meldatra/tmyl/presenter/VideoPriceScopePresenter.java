/*
 * Runs two requests against the ApiPresenter10 model's api. getVideoPriceScope loads the price
 * scope and hands the result to VideoPriceScopeCallback. uploadPrice sends a new price and reports
 * through VideoPriceScopeSaveCallback. Both requests bind to the view's activity lifecycle, so the
 * view must implement LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.contract.PriceScopeSecondContract;
import com.meldatra.tmyl.model.ApiPresenter10;

public final class VideoPriceScopePresenter extends BasePresenter<PriceScopeSecondContract.View2, ApiPresenter10> implements PriceScopeSecondContract.Model {
    @Override
    public final BaseModel createModel() {
        return new ApiPresenter10();
    }

    public final void getVideoPriceScope() {
        model.api.getVideoPriceScope()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new VideoPriceScopeCallback(this));
    }

    public final void uploadPrice(int price) {
        // Only the price is filled in; the second argument of the request is null, so 30 is sent
        // as UpdatePriceRequest(30, null).
        model.api.updateVideoPrice(new UpdatePriceRequest(price, null))
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new VideoPriceScopeSaveCallback(this));
    }
}
