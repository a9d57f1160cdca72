package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.Model;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.model.UserModel;

/**
 * Holds a UserModel. The ProfileSettings observers reach the view through this presenter.
 */
public final class ProfileSettingsPresenter extends BasePresenter<ReportContract.ProfileSettingsView, UserModel> implements ReportContract.ProfileSettingsPresenter {
    @Override
    public final Model createModel() {
        return new UserModel();
    }
}
