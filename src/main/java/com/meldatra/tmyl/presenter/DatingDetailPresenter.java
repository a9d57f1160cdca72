/*
 * Loads a dating detail by message id through the ApiHolderImpl3 model and shows it in the view.
 * The request is bound to the activity's lifecycle. It shows loading on subscribe and routes
 * failures to onLeaveFailed. giftList is shared state that DatingGiftListObserver fills.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.DatingDetailContract;
import com.meldatra.tmyl.model.ApiHolderImpl3;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class DatingDetailPresenter extends BasePresenter<DatingDetailContract.DatingDetailView, ApiHolderImpl3>
        implements DatingDetailContract.DatingDetailPresenter {

    /**
     * Set by DatingGiftListObserver; null until a gift list has loaded.
     */
    public List<GiftListResponse> giftList;

    @Override
    public BaseModel createModel() {
        return new ApiHolderImpl3();
    }

    /**
     * Each call subscribes a new observer, so overlapping calls can each deliver a result to the
     * view.
     */
    public void loadDatingDetail(String datingMsgId) {
        BaseObserver<DatingDetailBean> normalObserver = new BaseObserver<DatingDetailBean>() {
            @Override
            public void onNext(DatingDetailBean response) {
                getView().showDatingDetail(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onLeaveFailed(e.message);
            }
        };
        ApiHolderImpl3 api = model;
        api.api.
                getDatingDetail(datingMsgId)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }


}
