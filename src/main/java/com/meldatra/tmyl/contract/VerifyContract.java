package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * The verification view only needs to show errors and hide the loading state.
 */
public interface VerifyContract {

    interface View2 extends BaseView {
        void showError(String message);

        void hideLoading();
    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
