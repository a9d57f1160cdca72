package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListCoinsResponse;

/**
 * Extends the payment view. showError2 and hideLoading2 are separate from PayContract's showError
 * and hideLoading.
 */
public interface CoinsContract {

    interface View2 extends PayContract.View2 {
        void showCoins(ListCoinsResponse response);
        void showError2(String errorMsg);
        void hideLoading2();
    }

    interface Presenter extends PayContract.Presenter {

    }

    interface Model extends PayContract.Model {

    }
}
