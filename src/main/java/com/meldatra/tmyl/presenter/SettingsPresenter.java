/*
 * Presenter for the settings screen that only supplies a SettingsModel; its view type is
 * VerifyContract.VerifyView, which UserInfoCallback reaches through getView().
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.SettingsContract;
import com.meldatra.tmyl.contract.VerifyContract;
import com.meldatra.tmyl.model.SettingsModel;

public final class SettingsPresenter
        extends BasePresenter<VerifyContract.VerifyView, SettingsModel>
        implements SettingsContract.Presenter {

    @Override
    public BaseModel createModel() {
        return new SettingsModel();
    }

}
