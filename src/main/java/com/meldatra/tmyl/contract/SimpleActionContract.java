/*
 * Declares the MVP roles for a simple action. View2 reports errors and shows or hides progress,
 * and nothing more.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface SimpleActionContract {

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
