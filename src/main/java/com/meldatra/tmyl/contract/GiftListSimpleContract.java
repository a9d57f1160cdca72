/*
 * Declares the MVP roles for a flat gift list. View2 gets the gifts together with a userId and a
 * songId string.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

public interface GiftListSimpleContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        /**
         * Unlike GiftListContract, the list here is flat, and the two identifier strings travel
         * with it.
         */
        void showGiftList(List<GiftListResponse> data, String userId, String songId);

        void showError(String msg);

        void showToast(String msg);

        void hideProgress();
    }

    interface Presenter extends BaseModel {

    }

}
