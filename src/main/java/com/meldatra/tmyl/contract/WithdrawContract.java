/*
 * Declares the MVP roles for withdrawal. View2 receives both the wallet and the withdraw index,
 * plus empty, progress, toast, error and save error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;

public interface WithdrawContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showEmpty();

        void showProgress();

        void hideProgress();

        /**
         * Takes MyWalletResponse, the same type MyWalletContract's view takes.
         */
        void showMyWallet(MyWalletResponse response);

        void showWithdrawIndex(WithdrawIndexResponse response);

        void showError(String msg);

        void showToast(String msg);

        void showSaveError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
