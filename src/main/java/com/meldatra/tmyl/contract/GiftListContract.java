/*
 * Declares the MVP roles for a gift list. View2 handles request errors, toasts, dialog dismissal,
 * progress and the list itself.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

public interface GiftListContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showRequestError(String msg);

        void showToast(String msg);

        /**
         * Gifts arrive already grouped: each inner list of GiftListResponse is one group within
         * the outer list.
         */
        void showGiftList(List<List<GiftListResponse>> data);

        void dismissDialog();

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BaseModel {

    }
}
