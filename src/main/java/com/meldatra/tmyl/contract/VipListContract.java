package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * Extends the payment view. showVipListError and showVipListLoading are separate from PayContract's
 * pay-request callbacks.
 */
public interface VipListContract {

    interface View2 extends PayContract.View2 {
        void showVipList(ListVipsResponse response);
        void showVipListError(String errorMsg);
        void showVipListLoading();
    }

    interface Presenter extends PayContract.Presenter {

    }

    interface Model extends PayContract.Model {

    }
}
