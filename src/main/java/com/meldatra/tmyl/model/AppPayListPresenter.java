/*
 * Creates an SAPI service from the shared Retrofit factory in its constructor and holds it in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.AppPayListContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class AppPayListPresenter implements AppPayListContract.Presenter {
    public SAPI api;

    public AppPayListPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
