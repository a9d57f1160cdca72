package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

/**
 * Chat screen callbacks. Send-code, bind and change callbacks are separate methods, so
 * implementers must handle each.
 */
public interface ChatContract {

    interface View2 extends BaseView {
        void onSendSmsCodeFailed(String message);
        void onBindWithdrawFailed(String message);
        void onChangeWithdrawFailed(String message);
        void onSendSmsCodeStart();
        void onSendSmsCodeSuccess();
        void onBindWithdrawStart();
        void onBindWithdrawSuccess();
        void onChangeWithdrawStart();
        void onChangeWithdrawSuccess();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
