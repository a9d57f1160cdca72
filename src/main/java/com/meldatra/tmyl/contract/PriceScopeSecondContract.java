/*
 * Declares the MVP roles for a second price scope screen. View2 takes the same response type as
 * PriceScopeContract.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

public interface PriceScopeSecondContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        /**
         * Unlike PriceScopeContract, this view has a hideProgress callback and no separate save
         * progress.
         */
        void hideProgress();

        void showEmpty();

        void showPriceScope(PriceScopeResponse response);

        void showError(String msg);

        void showToast(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
