/*
 * Presenter that binds NewYearView to a NewYearModel created in createModel. It declares no
 * request methods of its own, and observers such as NewYearPresenter$1 reach its view through
 * getView.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.NewYearContract;
import com.meldatra.tmyl.model.NewYearModel;

public final class NewYearPresenter extends
    BasePresenter<NewYearContract.NewYearView, NewYearModel> implements
    NewYearContract.NewYearPresenter {


    @Override
    public final BaseModel createModel() {
        return new NewYearModel();
    }
}
