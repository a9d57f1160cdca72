/*
 * Submits step 3 of anchor verification and fetches an OSS token, both through the api field
 * inherited from BaseApiModel.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.AudioVolumeContract;

import io.reactivex.Observable;

public final class AnchorVerifyStep3Presenter extends BaseApiModel implements AudioVolumeContract.Presenter {
    /**
     * Returns the observable without subscribing or applying schedulers, so the caller must do
     * both.
     */
    public final Observable<BaseResponse2<Boolean>> anchorVerifyStep3(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep3(anchorVerifyRequest);
    }

    public final Observable<BaseResponse2<OssToken>> getOssToken() {
        return this.api.getOssToken();
    }
}
