/*
 * Callbacks for a report screen, with dialog and loading control and a report failure kept apart
 * from onError. The model adds nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;

public interface ReportContract {

    /**
     * Named ProfileSettingsView inside ReportContract, so callers write
     * ReportContract.ProfileSettingsView.
     */
    public interface ProfileSettingsView extends BaseView {

        void onError(String error);

        void onReportFailed(String error);

        void showDialog();

        void hideDialog();

        void showLoading();
        void hideLoading();
    }

    public interface ProfileSettingsPresenter extends Presenter {

    }

    public interface ReportModel extends BaseModel {

    }

}
