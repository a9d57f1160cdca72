/*
 * Declares the MVP roles for popup notices. View2 may receive a check-in, matchmaker, notice or
 * update payload, each through its own callback, plus an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeVO;
import com.meldatra.tmyl.bean.response.UpdateBean;

public interface PopupNoticeContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showCheckIn(CheckInResponse response);

        void showMatchmaker(MatchmakerResponse response);

        void showPopupNotice(PopupNoticeVO response);

        /**
         * The update payload is an UpdateBean, unlike the response and VO types the other
         * callbacks take.
         */
        void showUpdate(UpdateBean bean);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
