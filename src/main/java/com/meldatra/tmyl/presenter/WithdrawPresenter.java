/*
 * Presenter for the bind-account contract; it only constructs a BindAccountModel, and
 * BindAccountObserver reaches its view to report bind-account progress and errors.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.BindAccountContract;
import com.meldatra.tmyl.model.BindAccountModel;

public final class WithdrawPresenter
        extends BasePresenter<BindAccountContract.View2, BindAccountModel>
        implements BindAccountContract.Presenter {

    @Override
    public final BaseModel createModel() {
        return new BindAccountModel();
    }

}
