/*
 * New-year model whose only member is a public SAPI service built by the shared Retrofit factory.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.NewYearContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ApiHolderImpl10 implements NewYearContract.NewYearModel {

    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
}
