/*
 * Presenter whose only own behaviour is building a WalletPresenterImpl as its model; all other
 * behaviour comes from BasePresenter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.contract.ViewContract;
import com.meldatra.tmyl.model.WalletPresenterImpl;

public final class ChatInfoPresenter extends BasePresenter<ViewContract, WalletPresenterImpl>
        implements PresenterContract {

    @Override
    public BaseModel createModel() {
        // Returns a new model on each call.
        return new WalletPresenterImpl();
    }

}
