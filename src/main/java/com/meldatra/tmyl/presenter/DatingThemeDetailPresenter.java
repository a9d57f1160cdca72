/*
 * Loads a dating theme detail by content id and shows it in the view. The request goes through an
 * SAPI service that ApiRetrofitFactory builds on each call, not through the EmptyPresenterImpl
 * model. It is bound to the activity's lifecycle, shows loading on subscribe and passes failures
 * to onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.DatingThemeDetailBean;
import com.meldatra.tmyl.contract.DatingThemeDetailContract;
import com.meldatra.tmyl.model.EmptyPresenterImpl;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class DatingThemeDetailPresenter extends BasePresenter<DatingThemeDetailContract.DatingThemeDetailView, EmptyPresenterImpl>
        implements DatingThemeDetailContract.DatingThemeDetailPresenter {


    @Override
    public BaseModel createModel() {
        return new EmptyPresenterImpl();
    }

    /**
     * Each call builds a fresh service and observer; results for overlapping calls arrive in
     * whatever order the server answers.
     */
    public void loadThemeDetail(String datingContentId) {
        BaseObserver<DatingThemeDetailBean> normalObserver = new BaseObserver<DatingThemeDetailBean>() {
            @Override
            public void onNext(DatingThemeDetailBean response) {
                getView().showThemeDetail(response);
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
        // The view is cast to LifecycleProvider; a view that does not implement it throws
        // ClassCastException here.
        ApiRetrofitFactory.InstanceHolder.getInstance()
                .createService(SAPI.class)
                .getThemeDetail(datingContentId)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }
}
