/*
 * Presenter whose only member here creates an AnchorVerifyStep5Presenter model. The voice upload
 * and the step-5 submit run through its numbered observer and callback classes.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.BlockListContract;
import com.meldatra.tmyl.model.AnchorVerifyStep5Presenter;

public final class AnchorVerifyPresenter2 extends BasePresenter<BlockListContract.View2,AnchorVerifyStep5Presenter> implements BlockListContract.Model {
    @Override
    public final BaseModel createModel() {
        return new AnchorVerifyStep5Presenter();
    }

}
