/*
 * Sends face-verification queries through SAPI and returns the resulting observable for the caller
 * to subscribe to.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.response.FaceVerQueryResponse;
import com.meldatra.tmyl.contract.FaceVerQueryContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.Observable;

public final class FaceVerifyPresenter implements FaceVerQueryContract.Presenter {
    /**
     * The field initialiser runs before the empty constructor body, so the service is ready as
     * soon as construction ends.
     */
    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    public FaceVerifyPresenter() {
    }

    public final Observable<BaseResponse2<FaceVerQueryResponse>> faceVerQuery(FaceVerifyRequest faceVerifyRequest) {
        return this.api.faceVerQuery(faceVerifyRequest);
    }
}
