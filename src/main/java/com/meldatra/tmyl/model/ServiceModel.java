/*
 * Builds one SAPI Retrofit service from the ApiRetrofitFactory singleton when the object is
 * constructed; callers reach the API through the public sApi field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.CoinRecordContract2;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ServiceModel implements CoinRecordContract2.Presenter {

    public SAPI sApi;
    public ServiceModel(){
        sApi = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }



}
