/*
 * Presenter that pairs a CallSettingContract view with an ApiPresenter11 model; it declares
 * nothing beyond creating that model, and CallSettingCallback reports to its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.CallSettingContract;
import com.meldatra.tmyl.model.ApiPresenter11;

public final class ChannelPresenter extends BasePresenter<CallSettingContract.View2, ApiPresenter11> implements CallSettingContract.Model {
    @Override
    public final BaseModel createModel() {
        return new ApiPresenter11();
    }
}
