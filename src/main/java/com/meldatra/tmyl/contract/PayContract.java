package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;

/**
 * Shared payment view. The coins, VIP purchase and VIP list contracts all extend it, so a method
 * added here must be implemented by every one of those views.
 */
public interface PayContract {

    interface View2 extends BaseView {

        void onPaySuccess(String numberPurchased, String purchaseAmount);
        void onPayFailure(String errorId, String errorMsg);
        void onAlipayResult(AlipayResult.AlipayType type, String result);
        void showOrderId(String orderId);
        void showPrice(String price);
        void showError(String errorMsg);
        void showToast(String toast);
        void showLoading();
        void hideLoading();
        void showLoadingDialog();
        void dismissDialog();
        void onComplete();

    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
