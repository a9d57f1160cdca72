package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import io.reactivex.Observable;

public class AnchorVerifyModel implements BaseModel {
    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    public Observable<BaseResponse2<OssToken>> getOssToken() {
        return api.getOssToken();
    }

    public Observable<BaseResponse2<Boolean>> anchorVerifyStep2(AnchorVerifyRequest request) {
        return api.anchorVerifyStep2(request);
    }
}
