/*
 * Sends follow requests through an SAPI service that is created when the field is initialised.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.RankingCardContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.Observable;

public final class FollowPresenter implements RankingCardContract.Presenter {
    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    public FollowPresenter() {
    }

    /**
     * The string is passed unchanged to api.follow, and the observable is returned without being
     * subscribed or scheduled.
     */
    public final Observable<BaseResponse2<Boolean>> follow(String str) {
        return this.api.follow(str);
    }
}
