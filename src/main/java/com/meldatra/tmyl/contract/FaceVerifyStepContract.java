/*
 * Callbacks for one step of face verification, with distinct failures for verify, upload and
 * timeout besides onError. The presenter and model interfaces add nothing of their own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;

public interface FaceVerifyStepContract {

    public interface FaceVerifyStepView extends BaseView {

        /**
         * Receives a code and its data as two separate strings.
         */
        void showStepError(String code, String data);

        void showLoading();
        void hideLoading();

        void onEmpty();

        void showVerifyResult(FaceVerifyResponse response);

        void onError(String error);

        void onVerifyFailed(String error);

        void onUploadFailed(String error);

        void onTimeout(String error);

        void showDialog();

        void hideDialog();
    }

    public interface FaceVerifyStepPresenter extends Presenter {

    }

    public interface FaceVerifyStepModel extends BaseModel {

    }

}
