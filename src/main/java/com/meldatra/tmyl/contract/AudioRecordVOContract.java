/*
 * Declares the MVP roles for one audio record. View2 gets the single AudioRecordVO plus error,
 * toast, progress and empty callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.AudioRecordVO;

public interface AudioRecordVOContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        /**
         * Delivers a single record value object rather than a paged response.
         */
        void showAudioRecord(AudioRecordVO result);

        void showError(String msg);

        void showToast(String msg);

        void showProgress();

        void hideProgress();

        void showEmpty();
    }

    interface Presenter extends BaseModel {

    }

}
