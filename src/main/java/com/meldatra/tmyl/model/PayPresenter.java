/*
 * Obtains an SAPI service from the shared Retrofit factory when constructed and exposes it as the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class PayPresenter implements PayContract.Presenter {
    public SAPI api;

    public PayPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
