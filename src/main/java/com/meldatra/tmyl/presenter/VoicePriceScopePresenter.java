/*
 * Presenter pairing a PriceScopeContract view with an ApiPresenter9 model; VoicePriceScopeCallback
 * and VoicePriceScopeSaveCallback report to its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.PriceScopeContract;
import com.meldatra.tmyl.model.ApiPresenter9;

public final class VoicePriceScopePresenter extends BasePresenter<PriceScopeContract.View2, ApiPresenter9> implements PriceScopeContract.Model {
    @Override
    public final BaseModel createModel() {
        return new ApiPresenter9();
    }
}
