/*
 * Declares the MVP roles for chat settings. View2 handles progress, empty state, errors, toasts
 * and a distinct save error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface ChatSettingContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showProgress();

        void hideProgress();

        void showEmpty();

        void showError(String msg);

        void showToast(String msg);

        /**
         * Kept apart from showError, so save failures reach their own handler.
         */
        void showSaveError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
