/*
 * Declares the callbacks a payment-list screen implements: a start, success and failure trio for
 * feedback, a list result, an empty case and a payment failure. The presenter and model interfaces
 * add nothing to the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;

public interface AppPayContract {

    public interface AppPayView extends BaseView {

        void onFeedbackStarted();
        void onFeedbackSuccess();

        /**
         * The request comes back together with its response, so the implementer can match a result
         * to the query that produced it.
         */
        void showPayList(AppPayListRequest request,AppPayListResponse response);

        void onEmpty();

        /**
         * Payment failures are reported apart from feedback failures.
         */
        void onPayFailed(String error);

        void onFeedbackFailed(String error);
    }

    public interface AppPayPresenter extends Presenter {

    }

    public interface AppPayModel extends BaseModel {

    }

}
