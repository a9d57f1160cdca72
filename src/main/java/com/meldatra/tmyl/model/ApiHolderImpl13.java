/*
 * Daily check-in model whose only member is a public SAPI service built by the shared Retrofit
 * factory.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.DailyCheckInContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ApiHolderImpl13 implements DailyCheckInContract.DailyCheckInModel {

    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

}
