/*
 * Declares the MVP roles for microphone settings. View2 reports a resolution, a count, loading and
 * progress states, and start, stop, pause and resume transitions.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface MicSettingContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        /**
         * Width and height come as two separate int values.
         */
        void showResolution(int width, int height);

        void showError(String msg);

        void showCount(int count);

        void showProgress();

        void hideProgress();

        void showLoading();

        void hideLoading();

        void showStart();

        void showStop();

        void showPause();

        void showResume();
    }

    interface Presenter extends BaseModel {

    }

}
