/*
 * Presenter for the ThemeListContract view whose own behaviour is only to supply a TaskModel; the
 * theme observers in this package report through its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.ThemeListContract;
import com.meldatra.tmyl.model.TaskModel;

public final class AvatarUploadPresenter extends BasePresenter<ThemeListContract.View2, TaskModel> implements ThemeListContract.Model {

    @Override
    public final BaseModel createModel() {
        return new TaskModel();
    }
}
