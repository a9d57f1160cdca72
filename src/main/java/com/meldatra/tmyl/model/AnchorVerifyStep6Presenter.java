/*
 * Submits step 6 of anchor verification through the api field inherited from BaseApiModel.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.OnlineStatusContract;

import io.reactivex.Observable;

public final class AnchorVerifyStep6Presenter extends BaseApiModel implements OnlineStatusContract.Presenter {
    /**
     * The observable is returned unsubscribed and without schedulers, so the caller supplies both.
     */
    public final Observable<BaseResponse2<Boolean>> anchorVerifyStep6(AnchorVerifyRequest anchorVerifyRequest) {
        return this.api.anchorVerifyStep6(anchorVerifyRequest);
    }
}
