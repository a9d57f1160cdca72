/*
 * Submits step 4 of anchor verification through the api field inherited from BaseApiModel.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.MuteContract;

import io.reactivex.Observable;

public final class AnchorVerifyStep4Presenter extends BaseApiModel implements MuteContract.Presenter {
    /**
     * Nothing is composed or subscribed here, so the caller picks the schedulers and subscribes.
     */
    public final Observable<BaseResponse2<Boolean>> anchorVerifyStep4(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep4(anchorVerifyRequest);
    }
}
