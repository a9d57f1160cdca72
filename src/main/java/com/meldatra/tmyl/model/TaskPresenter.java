/*
 * Obtains an SAPI service via the shared Retrofit factory when constructed and keeps it in the
 * public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class TaskPresenter implements TaskContract.Presenter {
    public SAPI api;

    public TaskPresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
