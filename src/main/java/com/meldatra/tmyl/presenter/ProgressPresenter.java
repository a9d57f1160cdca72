/*
 * Requests a count from SAPI's verifyProgress and shows it in the view, bound to the activity's
 * lifecycle. The service is built from ApiRetrofitFactory on each call rather than taken from the
 * AppPresenterImpl model.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.CommonContract;
import com.meldatra.tmyl.model.AppPresenterImpl;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class ProgressPresenter extends BasePresenter<CommonContract.CommonView, AppPresenterImpl>
        implements CommonContract.CommonPresenter {

    @Override
    public BaseModel createModel() {
        return new AppPresenterImpl();
    }

    /**
     * Loading is shown on subscribe, the count goes to showCount, and failures go to onError.
     */
    public void verifyProgress() {
        BaseObserver<Integer> normalObserver = new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                // The Integer is passed on as is, without a null check.
                getView().showCount(count);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onError(e.message);
            }
        };

        // The view must implement LifecycleProvider, or this cast throws ClassCastException.
        ApiRetrofitFactory.InstanceHolder.getInstance()
                .createService(SAPI.class)
                .verifyProgress()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }


}
