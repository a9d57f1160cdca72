/*
 * Declares the MVP roles for a payment list screen. View2 carries progress, empty-state and error
 * callbacks beside the list delivery.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;

public interface AppPayListContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showEmpty();

        void hideEmpty();

        /**
         * Takes both the AppPayListRequest and its AppPayListResponse, so the view can read
         * request values beside the reply.
         */
        void showPayList(AppPayListRequest request, AppPayListResponse response);

        void showError(String msg);

        void showToast(String msg);

        /**
         * Separate from showError, so payment failures have their own callback.
         */
        void showPayError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
