package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.AudioVolumeContract;

import io.a.i_2;

/**
 * The api field is inherited from BaseApiModel. The call is returned without schedulers or error
 * handling.
 */
public final class AnchorVerifyStep3Presenter extends BaseApiModel implements AudioVolumeContract.Presenter {
    public final i_2<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep3(anchorVerifyRequest);
    }
}
