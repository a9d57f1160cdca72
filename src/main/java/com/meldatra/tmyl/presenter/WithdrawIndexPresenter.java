/*
 * Sends the two withdraw screen calls, loading the withdraw index and committing a withdraw
 * application, directly through the model's api field. Each call is bound to the activity
 * lifecycle and handed to its own observer: WithdrawIndexObserver or WithdrawSaveObserver. Both
 * observers keep this presenter to reach the view, and MyWalletObserver targets it as well.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.model.WithdrawModel;
import com.trello.rxlifecycle2.LifecycleProvider;

public final class WithdrawIndexPresenter
        extends BasePresenter<WithdrawContract.View2, WithdrawModel>
        implements WithdrawContract.Presenter {

    @Override
    public final BaseModel createModel() {
        return new WithdrawModel();
    }

    public final void getWithdrawIndex(WithdrawIndexRequest request) {
        model.api.getWithdrawIndex(request)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new WithdrawIndexObserver(this));
    }

    public final void commitWithdrawApply(CommitWithdrawRequest request) {
        // WithdrawSaveObserver ignores the result value of this call and reacts only to success or
        // failure.
        model.api.getWithdrawApply(request)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new WithdrawSaveObserver(this));
    }

}
