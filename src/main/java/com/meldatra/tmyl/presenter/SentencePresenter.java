/*
 * Presenter bound to the auth-code contract's view. Its only own code creates a SentenceModel, and
 * SentenceObserver reports through its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.AuthCodeContract;
import com.meldatra.tmyl.model.SentenceModel;

public final class SentencePresenter extends BasePresenter<AuthCodeContract.View2, SentenceModel>
        implements AuthCodeContract.Model {

    @Override
    public BaseModel createModel() {
        return new SentenceModel();
    }


}
