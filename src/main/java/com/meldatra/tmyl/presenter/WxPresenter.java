/*
 * Presenter for the WeChat login screen. It builds a WxLoginModel and holds the last WeChat
 * configuration that a successful response delivered.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.model.WxLoginModel;

/**
 * @Description 微信相关
 */
public final class WxPresenter extends BasePresenter<FaceVerifyContract.FaceVerifyView, WxLoginModel> implements FaceVerifyContract.FaceVerifyPresenter {


    @Override
    public final BaseModel createModel() {
        return new WxLoginModel();
    }

    /**
     * Written by WxPresenter$1 on success; null until the first successful configuration response
     * arrives.
     */
    public WxConfigResponse wxConfig;

}
