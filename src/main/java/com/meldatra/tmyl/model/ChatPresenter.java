/*
 * Gets an SAPI service from the shared Retrofit factory at construction and exposes it through the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ChatPresenter implements ChatContract.Presenter {
    public SAPI api;

    public ChatPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
