/*
 * Callbacks for a new-year screen: info load, submit state and the matching failures. The
 * presenter and model interfaces add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;

public interface NewYearContract {

    public interface NewYearView extends BaseView {

        void showLoading();

        void showNewYearInfo(NewYearInfoResponse data);

        void onError(String error);

        void onEmpty();

        /**
         * isSubmitted is a boxed Boolean and may be null, so check it before unboxing.
         */
        void showSubmitState(Boolean isSubmitted);

        void onSubmitFailed(String error);

        void hideLoading();
    }

    public interface NewYearPresenter extends Presenter {

    }

    public interface NewYearModel extends BaseModel {

    }

}
