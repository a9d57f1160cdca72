/*
 * Declares the MVP roles for profile editing. View2 covers progress, save success, finishing the
 * edit and two kinds of error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface ProfileEditContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showProgress();

        void hideProgress();

        void showSaveSuccess();

        void finishEdit();

        /**
         * Nickname problems get their own callback, apart from the general showError.
         */
        void showNickError(String msg);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
