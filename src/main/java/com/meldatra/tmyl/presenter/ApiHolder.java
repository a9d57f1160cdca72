/*
 * Holds one SAPI service, which the shared Retrofit factory builds when the holder is constructed.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ApiHolder {

    public SAPI api;

    public ApiHolder() {
        api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
