/*
 * Declares the MVP roles for a price scope screen. View2 handles two progress kinds, an empty
 * state, the PriceScopeResponse, errors and toasts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

public interface PriceScopeContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        /**
         * Saving has its own progress callback, and this view has no hide callback for either
         * progress state.
         */
        void showSaveProgress();

        void showEmpty();

        void showPriceScope(PriceScopeResponse response);

        void showError(String msg);

        void showToast(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
