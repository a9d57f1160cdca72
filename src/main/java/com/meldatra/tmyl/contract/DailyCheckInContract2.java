/*
 * Splits a daily check-in screen: Model asks for the check-in detail, and View2 is handed the
 * DailyCheckInDetailResponse or progress, empty, error and toast states.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;

/**
 * Groups the daily check-in types. View2 and the presenter-side Model declare methods.
 */
public interface DailyCheckInContract2 {

    interface Model extends BaseModel {
        /**
         * Returns void and takes no arguments, so the caller gets no detail back from this call
         * itself.
         */
        void loadCheckInDetail();
    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showEmpty();

        void showCheckInDetail(DailyCheckInDetailResponse response);

        void showError(String msg);

        void showToast(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
