/*
 * Declares the MVP roles for a wallet view. View2 receives a MyWalletResponse or an error message
 * and has no progress callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyWalletResponse;

public interface MyWalletContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showMyWallet(MyWalletResponse response);

        void showError(String msg);

    }

    interface Presenter extends BaseModel {

    }

}
