/*
 * Declares the MVP roles for room info. View2 gets a progress signal, the RoomInfoResponse, or an
 * error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;

public interface RoomInfoContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showProgress();

        /**
         * The whole room response arrives in one call. This view has no hide-progress callback.
         */
        void showRoomInfo(RoomInfoResponse response);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
