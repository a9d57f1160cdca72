package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.MuteContract;

import io.a.i_2;

/**
 * The api field is inherited from BaseApiModel. The call is returned without schedulers or error
 * handling.
 */
public final class AnchorVerifyStep4Presenter extends BaseApiModel implements MuteContract.Presenter {
    public final i_2<BaseResponse<Boolean>> anchorVerifyStep4(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep4(anchorVerifyRequest);
    }
}
