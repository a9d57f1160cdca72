/*
 * Declares the MVP roles for face verification queries. View2 receives either a query response or
 * a verify response, plus coded errors and progress.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerQueryResponse;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;

public interface FaceVerQueryContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showFaceVerQuery(FaceVerQueryResponse response);

        void showFaceVerify(FaceVerifyResponse response);

        /**
         * Passes a numeric code with the message, so the view can tell failures apart by code
         * instead of by text.
         */
        void showCodeError(int code, String msg);

        void showProgress();

    }

    interface Presenter extends BaseModel {

    }

}
