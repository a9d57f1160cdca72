/*
 * Declares the MVP roles for withdrawal records. View2 gets pages with a hasMore flag, an empty
 * state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;

public interface WithdrawRecordContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showEmpty();

        /**
         * hasMore tells the view whether more record pages remain.
         */
        void showWithdrawRecords(WithdrawRecordResponse response, boolean hasMore);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
