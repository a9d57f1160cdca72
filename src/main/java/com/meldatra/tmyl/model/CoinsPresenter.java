/*
 * Holds an SAPI service, obtained from the shared Retrofit factory during construction, in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.CoinsContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class CoinsPresenter implements CoinsContract.Presenter {
    public SAPI api;

    public CoinsPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
