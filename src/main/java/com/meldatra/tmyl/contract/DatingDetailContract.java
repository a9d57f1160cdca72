/*
 * Callbacks for a dating detail screen: the detail itself, join state, gift list, loading and
 * dialog control, and separate failures for join, leave and report besides the general onError.
 * The presenter and model interfaces add nothing of their own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

public interface DatingDetailContract {

    public interface DatingDetailView extends BaseView {

        void showDatingDetail(DatingDetailBean data);

        void onEmpty();

        /**
         * accept is a boxed Boolean and may be null, so test it before unboxing.
         */
        void showJoinState(Boolean accept);
        void showLoading();
        void hideLoading();

        void showGiftList(List<GiftListResponse> giftList);

        void onError(String error);

        void onEmptyResponse();

        void onJoinFailed(String eMsg);

        void onLeaveFailed(String error);

        void onReportFailed(String error);

        void hideDialog();
    }

    public interface DatingDetailPresenter extends Presenter {

    }

    public interface DatingDetailModel extends BaseModel {

    }

}
