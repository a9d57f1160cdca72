package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.OnlineStatusContract;

import io.a.i_2;

/**
 * The api field is inherited from BaseApiModel. The call is returned without schedulers or error
 * handling.
 */
public final class AnchorVerifyStep6Presenter extends BaseApiModel implements OnlineStatusContract.Presenter {
    public final i_2<BaseResponse<Boolean>> anchorVerifyStep6(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep6(anchorVerifyRequest);
    }
}
