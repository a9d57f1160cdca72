/*
 * Declares the MVP roles for user detail. View2 has progress show and hide and the
 * UserDetailResponse, with no error callback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserDetailResponse;

public interface UserDetailContract2 {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        /**
         * Gets the whole detail response in one call.
         */
        void showUserDetail(UserDetailResponse response);

    }

    interface Presenter extends BaseModel {

    }

}
