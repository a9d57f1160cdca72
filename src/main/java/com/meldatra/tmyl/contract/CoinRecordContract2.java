/*
 * Declares the coin-record view callbacks: records with a flag telling whether they extend the
 * list, an error message and a loading notice; the other interfaces add no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;

public interface CoinRecordContract2 {

    interface View2 extends BaseView {
        void showCoinRecords(TalentCoinRecordResponse response, boolean isLoadMore);
        void showError(String errorMsg);
        void onCoinRecordLoading();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
