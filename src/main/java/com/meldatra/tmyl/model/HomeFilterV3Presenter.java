/*
 * Creates an SAPI service from the shared Retrofit factory in its constructor and keeps it in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.HomeFilterV3Contract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class HomeFilterV3Presenter implements HomeFilterV3Contract.Presenter {
    public SAPI api;

    public HomeFilterV3Presenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
