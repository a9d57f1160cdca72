/*
 * Declares the MVP roles for reporting an error, with the view side named ReportView rather than
 * View2.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Groups the error report types. Only ReportView declares methods.
 */
public interface ErrorReportContract {

    interface Model extends BaseModel {

    }

    interface ReportView extends BaseView {

        void showProgress();

        void hideProgress();

        /**
         * Where other contracts here use showError, this view's message callback is named
         * reportError.
         */
        void reportError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
