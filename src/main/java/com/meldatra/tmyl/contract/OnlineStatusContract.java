/*
 * Declares the MVP roles for online status. View2 holds only error reporting and showing or hiding
 * progress.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface OnlineStatusContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showError(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BaseModel {

    }

}
