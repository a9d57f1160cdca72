package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import io.reactivex.Observable;

public class VisitorModel implements BaseModel {

    public static Observable<BaseResponse2<VisitorUserResponse>> getMyVisitors() {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyVisitors();
    }
}
