/*
 * Presenter that pairs the FaceVerQueryContract view with a FaceVerifyPresenter model; its only
 * logic of its own is createModel, which builds a new model instance on each call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.FaceVerQueryContract;
import com.meldatra.tmyl.model.FaceVerifyPresenter;

public final class FaceVerifyPresenter2 extends BasePresenter<FaceVerQueryContract.View2, FaceVerifyPresenter>
        implements FaceVerQueryContract.Model {

    @Override
    public final BaseModel createModel() {
        return new FaceVerifyPresenter();
    }
}
