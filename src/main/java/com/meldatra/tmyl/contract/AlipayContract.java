/*
 * Declares the MVP roles for an Alipay result screen. Only View2 has methods: the result itself,
 * plus generic message, progress, empty and retry states.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;

public interface AlipayContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        /**
         * Receives the result category as an AlipayResult.AlipayType value, together with a string
         * payload.
         */
        void showAlipayResult(AlipayResult.AlipayType type, String data);

        void showError(String msg);

        void showToast(String msg);

        void showWarning(String msg);

        void showInfo(String msg);

        void showDialog(String msg);

        void showProgress();

        void hideProgress();

        void showEmpty();

        void showRetry();

        void hideRetry();
    }

    interface Presenter extends BaseModel {

    }

}
