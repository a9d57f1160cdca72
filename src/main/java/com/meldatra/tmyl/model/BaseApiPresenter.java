/*
 * Base class that builds one SAPI service per instance and shares it with subclasses through a
 * protected field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public class BaseApiPresenter {
    protected SAPI api;

    public BaseApiPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
