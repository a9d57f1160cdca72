package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import io.reactivex.Observable;

public class RegisterModel implements BaseModel {
    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    public Observable<BaseResponse2<RandomNickNameBean>> getRandomNickname(Gender gender) {
        return api.getNickname(gender.name());
    }

    public Observable<BaseResponse2<OssToken>> getOssTokenNoLogin() {
        return api.getOssTokenNoLogin();
    }

    public Observable<BaseResponse2<UserInfoBean>> saveReg(SaveRegRequest request) {
        return api.saveReg(request);
    }
}
