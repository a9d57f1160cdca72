/*
 * Splits registration config loading: Model fetches the config and user info, and View2 gets the
 * RegConfigBean, a failure signal, an error message or the end of progress.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RegConfigBean;

/**
 * Groups the registration config types. View2 and the presenter-side Model declare methods.
 */
public interface RegConfigContract {

    interface Model extends BaseModel {
        void loadRegConfig();

        void loadUserInfo();
    }

    interface View2 extends BaseView {
        /**
         * Takes no message, unlike showError, so it signals failure without any text.
         */
        void onRegConfigFailed();

        void showRegConfig(RegConfigBean response);

        void showError(String msg);

        void hideProgress();
    }

    interface Presenter extends BaseModel {

    }

}
