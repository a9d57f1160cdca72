/*
 * Declares the MVP roles for face verification. View2 receives the FaceVerifyResponse, an error
 * message or a progress signal.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;

public interface FaceVerifyContract2 {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        /**
         * FaceVerQueryContract's view also accepts this response type in its showFaceVerify.
         */
        void showFaceVerify(FaceVerifyResponse response);

        void showError(String msg);

        void showProgress();
    }

    interface Presenter extends BaseModel {

    }

}
