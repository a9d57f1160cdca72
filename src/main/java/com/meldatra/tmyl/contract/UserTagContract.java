/*
 * Declares the MVP roles for user tags. View2 needs only progress show and hide and an error
 * message callback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface UserTagContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showError(String msg);

    }

    interface Presenter extends BaseModel {

    }

}
