/*
 * Declares the MVP roles for a screen that offers a random nickname and also takes a location.
 * View2 includes progress, dialog and message callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;

public interface RandomNickNameContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showRandomNickName(RandomNickNameBean response);

        /**
         * Province and city arrive as strings and latitude and longitude as doubles, all in one
         * call.
         */
        void updateLocation(String province, String city, double latitude, double longitude);

        void showError(String msg);

        void showToast(String msg);

        void dismissDialog();
    }

    interface Presenter extends BaseModel {

    }

}
