/*
 * Callbacks for a face verification screen: a WeChat config result, the verify result and user
 * info, each with its own show method. The presenter and model interfaces only extend the library
 * types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WxConfigResponse;

public interface FaceVerifyContract {

    public interface FaceVerifyView extends BaseView {

        void showLoading();
        /**
         * Kept separate from showLoading, so a login wait can be shown differently from other
         * loading.
         */
        void showLoginLoading();

        void onEmpty();

        void showWxConfig(WxConfigResponse response);

        void showVerifyResult(FaceVerifyResponse response);

        void showUserInfo(UserInfoBean userInfo);

        void onWxConfigFailed(String error);

        /**
         * Verification failures are reported apart from config failures.
         */
        void onVerifyFailed(String error);
    }

    public interface FaceVerifyPresenter extends Presenter {

    }

    public interface FaceVerifyModel extends BaseModel {

    }

}
