/*
 * Obtains an SAPI service through the shared Retrofit factory in its constructor and keeps it in
 * the public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.VipPurchaseContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class VipPurchasePresenter implements VipPurchaseContract.Presenter {
    public SAPI api;

    public VipPurchasePresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
