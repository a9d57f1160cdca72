/*
 * Declares the MVP roles for tasks. View2 hides progress, shows an empty state or the
 * TaskResponse, and reports toasts, errors and save errors.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TaskResponse;

public interface TaskContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void hideProgress();

        void showEmpty();

        void showTask(TaskResponse response);

        void showToast(String msg);

        void showError(String msg);

        /**
         * Save failures have a callback of their own, apart from showError.
         */
        void showSaveError(String msg);

    }

    interface Presenter extends BaseModel {

    }
}
