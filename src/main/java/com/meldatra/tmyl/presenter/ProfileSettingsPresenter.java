/*
 * Presenter that ties a ProfileSettingsView from ReportContract to a new UserModel. Both
 * ProfileSettings observers reach the view through it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.model.UserModel;

public final class ProfileSettingsPresenter extends BasePresenter<ReportContract.ProfileSettingsView, UserModel> implements ReportContract.ProfileSettingsPresenter {
    @Override
    public final BaseModel createModel() {
        return new UserModel();
    }
}
