/*
 * Fetches the user's wallet for an activity view and forwards either the response or the error
 * message. The request goes through a SAPI service built from the shared Retrofit factory, not
 * through the MyWalletModel that createModel constructs. The call is bound to the activity
 * lifecycle through the view cast to LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.contract.MyWalletContract;
import com.meldatra.tmyl.model.MyWalletModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class MyWalletPresenter extends BasePresenter<MyWalletContract.View2, MyWalletModel> implements MyWalletContract.Presenter {

    @Override
    public final BaseModel createModel() {
        // loadMyWallet does not read this model; it builds its own SAPI service instead.
        return new MyWalletModel();
    }

    public final void loadMyWallet() {
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyWallet()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<MyWalletResponse>() {
                    @Override
                    public final void onNext(MyWalletResponse myWalletResponse) {
                        getView().showMyWallet(myWalletResponse);
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        // Only the message string from ApiException reaches the view.
                        getView().showError(apiException.message);
                    }

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView();
                    }
                });
    }
}
