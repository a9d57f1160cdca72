/*
 * Creates an SAPI service through the shared Retrofit factory in its constructor and stores it in
 * the public api field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.PopupNoticeContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class PopupNoticePresenter implements PopupNoticeContract.Presenter {
    public SAPI api;

    public PopupNoticePresenter() {
        this.api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }
}
