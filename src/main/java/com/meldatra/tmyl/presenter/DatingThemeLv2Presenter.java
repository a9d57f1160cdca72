/*
 * Loads second-level theme data for a content id through the ApiHolderImpl5 model and shows it in
 * the view. The request is bound to the activity's lifecycle; loading is shown on subscribe and
 * failures go to onError. ThemeSelectObserver reports per-image selection results through this
 * presenter's view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.DatingThemeLv2Bean;
import com.meldatra.tmyl.contract.DatingThemeLv2Contract;
import com.meldatra.tmyl.model.ApiHolderImpl5;

import io.reactivex.disposables.Disposable;

public final class DatingThemeLv2Presenter extends BasePresenter<DatingThemeLv2Contract.DatingThemeLv2View, ApiHolderImpl5>
        implements DatingThemeLv2Contract.DatingThemeLv2Presenter {


    @Override
    public BaseModel createModel() {
        return new ApiHolderImpl5();
    }

    /**
     * Each call starts a separate request; nothing cancels an earlier one apart from the lifecycle
     * binding.
     */
    public void loadThemeLv2(String datingContentId) {
        BaseObserver<DatingThemeLv2Bean> normalObserver = new BaseObserver<DatingThemeLv2Bean>() {
            @Override
            public void onNext(DatingThemeLv2Bean response) {
                getView().showThemeLv2(response);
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
        ApiHolderImpl5 api=model;
        api.api.
                getDatingThemeLv2(datingContentId)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }
}
