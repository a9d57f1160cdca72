package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RegConfigBean;

/**
 * Groups the registration config types. Only View2 declares methods.
 */
public interface RegConfigContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showProgress();

        void showRegConfig(RegConfigBean response);

        void showError(String msg);

        void hideProgress();
    }

    interface Presenter extends BasePresenter {

    }

}
