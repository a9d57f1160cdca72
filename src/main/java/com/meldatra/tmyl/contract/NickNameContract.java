/*
 * Declares the MVP roles for the nickname screen. View2 gets progress, a random nickname, errors
 * and toasts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;

public interface NickNameContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        /**
         * Carries a RandomNickNameBean, the same type that RandomNickNameContract's view accepts.
         */
        void showRandomNickName(RandomNickNameBean response);

        void showError(String msg);

        void showToast(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
