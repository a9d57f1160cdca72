/*
 * Declares the MVP roles for visitor users. View2 gets a loading signal, the VisitorUserResponse
 * or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;

public interface VisitorUserContract {

    interface Model extends BaseModel{

    }

    interface View2 extends BaseView {

        void showLoading();

        /**
         * Takes one response with no hasMore flag, so there is no paging signal here.
         */
        void showVisitorUser(VisitorUserResponse response);

        void showError(String msg);

    }

    interface Presenter extends BaseModel{

    }

}
