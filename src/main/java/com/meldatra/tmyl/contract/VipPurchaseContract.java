package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.VipPurchaseBean;

/**
 * Extends the payment view. showError3 and hideLoading3 are separate from PayContract's pay-request
 * callbacks.
 */
public interface VipPurchaseContract {

    interface View2 extends PayContract.View2 {
        void showVipPurchase(VipPurchaseBean vipInfo);
        void showError3(String errorMsg);
        void hideLoading3();
    }

    interface Presenter extends PayContract.Presenter {

    }

    interface Model extends PayContract.Model {

    }
}
