/*
 * Presenter for the selfie step that pairs the MuteContract view with an
 * AnchorVerifyStep4Presenter model; SelfieUploadCallback reaches that model through the model
 * field to send step 4.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.MuteContract;
import com.meldatra.tmyl.model.AnchorVerifyStep4Presenter;

public final class SelfiePresenter extends BasePresenter<MuteContract.View2, AnchorVerifyStep4Presenter>
        implements MuteContract.Model {

    @Override
    public final BaseModel createModel() {
        return new AnchorVerifyStep4Presenter();
    }
}
