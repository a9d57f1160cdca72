/*
 * Presenter that binds AppPayView to an AppPayModel created in createModel. It adds no methods,
 * and PayListPresenter$1 and $2 report to its view through getView.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.AppPayContract;
import com.meldatra.tmyl.model.AppPayModel;

public final class PayListPresenter extends
    BasePresenter<AppPayContract.AppPayView, AppPayModel> implements
    AppPayContract.AppPayPresenter {

    @Override
    public final BaseModel createModel() {
        return new AppPayModel();
    }
}
