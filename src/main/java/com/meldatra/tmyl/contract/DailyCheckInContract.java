/*
 * Gathers several unrelated results into one view: check-in detail, update info, a popup notice,
 * fate-day data and a room check, each with its own show method. The presenter and model
 * interfaces add nothing to the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeVO;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;

public interface DailyCheckInContract {

    public interface DailyCheckInView extends BaseView {

        void showLoading();

        void showCheckInDetail(DailyCheckInDetailResponse response);

        /**
         * This is the view's only failure callback, so every error the presenter reports must come
         * through it.
         */
        void onCheckInError(String error);

        void showUpdate(UpdateBean response);

        void showPopupNotice(PopupNoticeVO popupNoticeVO);

        void showFateDay(FateDayResponse response);

        void showRoomCheck(RoomCheckResponse response);

        /**
         * Takes no data and marks completion only.
         */
        void onRequestSuccess();
    }

    public interface DailyCheckInPresenter extends Presenter {

    }

    public interface DailyCheckInModel extends BaseModel {

    }

}
