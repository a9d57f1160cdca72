package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListCoinsResponse;

/**
 * Extends the payment view. onCoinsLoadFailed and onCoinsLoadStart are separate from PayContract's
 * pay-request callbacks.
 */
public interface CoinsContract {

    interface View2 extends PayContract.View2 {
        void onCoinsLoaded(ListCoinsResponse response);
        void onCoinsLoadFailed(String errorMsg);
        void onCoinsLoadStart();
    }

    interface Presenter extends PayContract.Presenter {

    }

    interface Model extends PayContract.Model {

    }
}
