/*
 * Declares the payment view callbacks that CoinsContract, VipListContract and VipPurchaseContract
 * extend: plugin install and update dialogs with their download progress, request start, success
 * and failure, opening a pay or UnionPay page, toasts, and completion or an incomplete result
 * typed by AlipayResult.AlipayType.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;

public interface PayContract {

    interface View2 extends BaseView {

        void showPluginInstallDialog(String pluginUrl, String installTips);
        void showPluginUpdateDialog(String pluginUrl, String updateTips);
        void onPayNotCompleted(AlipayResult.AlipayType type, String result);
        void onPayRequestFailed(String errorMsg);
        void openPayPage(String url);
        void onPluginDownloadError(String errorMsg);
        void showToast(String toast);
        void onPayRequestStart();
        void onPayRequestSuccess();
        void onPaySuccess();
        void onPluginDownloadStart();
        void onPluginDownloadFinish();
        void openUnionPayPage(String url);

    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
