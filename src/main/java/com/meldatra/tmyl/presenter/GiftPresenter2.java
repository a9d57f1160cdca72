package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.GiftListSimpleContract;
import com.meldatra.tmyl.model.ApiPresenter17;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class GiftPresenter2
        extends BasePresenter<GiftListSimpleContract.View2, ApiPresenter17>
        implements GiftListSimpleContract.Model {

    List<GiftListResponse> giftListCache;

    @Override
    public BaseModel createModel() {
        return new ApiPresenter17();
    }

    public void loadGiftList(String uid, String imgStr) {
        if (giftListCache != null) {
            getView().showGiftList(giftListCache, uid, imgStr);
        } else {
            model.api.giftList()
                    .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onNext(Object o) {
                            List<GiftListResponse> list = (List<GiftListResponse>) o;
                            giftListCache = list;
                            getView().showGiftList(list, uid, imgStr);
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            getView().showError(e.message);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            getView().hideProgress();
                        }
                    });
        }
    }
}
