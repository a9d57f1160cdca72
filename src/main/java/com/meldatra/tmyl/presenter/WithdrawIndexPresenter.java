package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.model.WithdrawModel;

/**
 * Presenter for WithdrawContract. MyWalletObserver, WithdrawIndexObserver and WithdrawSaveObserver
 * report to its view.
 */
public final class WithdrawIndexPresenter
        extends BasePresenter<WithdrawContract.View, WithdrawModel>
        implements WithdrawContract.Presenter {

    @Override
    public final BaseModel createModel() {
        return new WithdrawModel();
    }

}
