/*
 * Creates an SAPI service from the shared Retrofit factory in its constructor and exposes it as
 * the public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.DailyCheckInContract2;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class DailyCheckInSecondPresenter implements DailyCheckInContract2.Presenter {
    public SAPI api;

    public DailyCheckInSecondPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
