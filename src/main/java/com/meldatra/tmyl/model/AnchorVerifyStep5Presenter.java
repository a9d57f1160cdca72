package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.BlockListContract;

import io.a.i_2;

/**
 * The api field is inherited from BaseApiModel. The call is returned without schedulers or error
 * handling.
 */
public final class AnchorVerifyStep5Presenter extends BaseApiModel implements BlockListContract.Presenter {
    public final i_2<BaseResponse<Boolean>> anchorVerifyStep5(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep5(anchorVerifyRequest);
    }
}
