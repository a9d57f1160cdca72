/*
 * Callbacks for a moment detail screen: the moment, later updates to it, praise data, and separate
 * failures for praise, comment and delete. The presenter and model interfaces add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;

public interface MomentDetailContract {

    public interface MomentDetailView extends BaseView {

        void showLoading();

        void hideLoading();

        /**
         * showMoment and showMomentUpdate take the same bean, so the method called marks a first
         * load apart from an update.
         */
        void showMoment(MomentBean response);

        void showMomentUpdate(MomentBean data);

        void onEmpty();

        void onError(String error);

        void showPraise(PraiseBean data);

        void onRefresh();

        void onPraiseFailed(String error);

        void onCommentFailed(String error);

        void onDeleteFailed(String error);
    }

    public interface MomentDetailPresenter extends Presenter {

    }

    public interface MomentDetailModel extends BaseModel {

    }

}
