/*
 * Declares the MVP roles for a volume display. View2 takes a float level plus message, progress
 * and empty callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface AudioVolumeContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        /**
         * The level arrives as a float, and this interface fixes no range for it.
         */
        void showVolume(float volume);

        void showError(String msg);

        void showToast(String msg);

        void showWarning(String msg);

        void showProgress();

        void hideProgress();

        void showEmpty();
    }

    interface Presenter extends BaseModel {

    }

}
