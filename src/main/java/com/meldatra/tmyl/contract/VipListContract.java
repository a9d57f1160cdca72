package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * Extends the payment view. showError4 and hideLoading4 are separate from PayContract's showError
 * and hideLoading.
 */
public interface VipListContract {

    interface View2 extends PayContract.View2 {
        void showVipList(ListVipsResponse response);
        void showError4(String errorMsg);
        void hideLoading4();
    }

    interface Presenter extends PayContract.Presenter {

    }

    interface Model extends PayContract.Model {

    }
}
