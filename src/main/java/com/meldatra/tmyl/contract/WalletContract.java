/*
 * Declares the MVP roles for a wallet. View2 gets progress, a WalletResponse or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.WalletResponse;

public interface WalletContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showProgress();

        /**
         * Uses WalletResponse, a type distinct from the MyWalletResponse of MyWalletContract.
         */
        void showWallet(WalletResponse response);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
