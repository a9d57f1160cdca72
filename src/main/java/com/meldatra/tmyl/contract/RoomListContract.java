package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;

/**
 * Callbacks the live room screen must implement. Presenter and Model declare nothing beyond their
 * base interfaces.
 */
public interface RoomListContract {

    interface View2 extends BaseView {
        void showLiveInfo(LiveResponse bean);
        void showRoomList(boolean refresh, RoomListResponse response);
        void setRefreshing(boolean refreshing);
        void showErrorMessage(String errorMsg);
        void showToast(String toast);
        void showWarning(String warn);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
