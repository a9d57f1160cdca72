/*
 * Builds an SAPI service with the shared Retrofit factory when constructed and keeps it in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.ChatSettingContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ChatSettingPresenter implements ChatSettingContract.Presenter {
    public SAPI api;

    public ChatSettingPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
