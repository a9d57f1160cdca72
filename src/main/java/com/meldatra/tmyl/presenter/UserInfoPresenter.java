/*
 * Presenter for the user detail screen. It builds a FeedbackModel, and it adds no request methods
 * of its own beyond what BasePresenter provides.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.UserDetailContract;
import com.meldatra.tmyl.model.FeedbackModel;

public final class UserInfoPresenter extends BasePresenter<UserDetailContract.UserDetailView, FeedbackModel> implements UserDetailContract.UserDetailPresenter {
    @Override
    public final BaseModel createModel() {
        return new FeedbackModel();
    }
}
