/*
 * Builds an SAPI service from the shared Retrofit factory at construction and exposes it through
 * the public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.AlipayContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class AlipayPresenter implements AlipayContract.Presenter {
    public SAPI api;

    public AlipayPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
