/*
 * Presenter binding the ProfileEditContract view to a GroupModel; the profile save and finish
 * observers report through its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.ProfileEditContract;
import com.meldatra.tmyl.model.GroupModel;

public final class ProfileUpdatePresenter extends BasePresenter<ProfileEditContract.View2, GroupModel> implements ProfileEditContract.Model {

    @Override
    public final BaseModel createModel() {
        return new GroupModel();
    }

}
