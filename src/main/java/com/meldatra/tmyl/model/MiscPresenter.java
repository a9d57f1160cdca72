/*
 * Builds an SAPI service with the shared Retrofit factory at construction and holds it in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.MiscContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class MiscPresenter implements MiscContract.Presenter {
    public SAPI api;

    public MiscPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
