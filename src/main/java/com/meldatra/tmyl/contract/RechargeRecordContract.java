package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;

/**
 * Groups the recharge record types. Only View2 declares methods.
 */
public interface RechargeRecordContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showLoading();

        /**
         * Each page comes with a hasMore flag. The loading state has its own callback.
         */
        void showRechargeRecords(RechargeRecordResponse response, boolean hasMore);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
