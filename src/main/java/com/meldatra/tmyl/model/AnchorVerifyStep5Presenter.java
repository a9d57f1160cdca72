/*
 * Submits step 5 of anchor verification through the api field inherited from BaseApiModel.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.BlockListContract;

import io.reactivex.Observable;

public final class AnchorVerifyStep5Presenter extends BaseApiModel implements BlockListContract.Presenter {
    /**
     * The request is passed straight through, and the returned observable is left for the caller
     * to schedule and subscribe.
     */
    public final Observable<BaseResponse2<Boolean>> anchorVerifyStep5(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep5(anchorVerifyRequest);
    }
}
