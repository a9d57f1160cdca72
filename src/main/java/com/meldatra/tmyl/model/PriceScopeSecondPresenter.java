/*
 * Builds an SAPI service from the shared Retrofit factory when constructed and holds it in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.PriceScopeSecondContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class PriceScopeSecondPresenter implements PriceScopeSecondContract.Presenter {
    public SAPI api;

    public PriceScopeSecondPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
