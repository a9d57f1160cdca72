/*
 * Fetches the wallet through the WalletModel instance and shows the view progress, the wallet or
 * the error message. It binds with bindLifecycle rather than the activity or fragment variants
 * that the other presenters here use.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.model.WalletModel;

public final class WalletPresenter extends BasePresenter<WalletContract.View2, WalletModel>
        implements WalletContract.Presenter {

    @Override
    public final BaseModel createModel() {
        return new WalletModel();
    }

    // 获得钱包
    public final void loadWallet() {
        // Reads the model field instead of building a SAPI service from the Retrofit factory.
        model.getWallet()
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<WalletResponse>() {
                    @Override
                    public final void onNext(WalletResponse walletResponse) {
                        getView().showWallet(walletResponse);
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        getView().showError(apiException.message);
                    }

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().showProgress();
                    }
                });
    }

}
