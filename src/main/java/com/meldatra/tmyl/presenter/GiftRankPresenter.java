/*
 * Loads pages of the gift ranking and hands each page to the view, together with whether it
 * replaces the list or extends it. Errors show their message and the empty state is shown on
 * subscribe.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import com.meldatra.tmyl.bean.response.GiftRankResponse;
import com.meldatra.tmyl.contract.GiftRankContract;
import com.meldatra.tmyl.model.GiftRankModel;
import io.reactivex.disposables.Disposable;

public final class GiftRankPresenter extends BasePresenter<GiftRankContract.View2, GiftRankModel> implements GiftRankContract.Model {

    @Override
    public BaseModel createModel() {
        return new GiftRankModel();
    }

    public void loadGiftRank(GiftRankRequest request, boolean refresh) {
        // The page number lives in the request and is changed in place, so load-more must reuse
        // the same request object. A refresh sets 0; otherwise the number goes up by one, so after
        // page 1 the next load asks for 2.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        model.api.getGiftRank(request)
                .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver<GiftRankResponse>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // A failed load-more moves the number back, so the next attempt asks for
                        // the same page again. A failed refresh leaves it at 0.
                        if (!refresh) {
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showEmpty();
                    }

                    @Override
                    public void onNext(GiftRankResponse response) {
                        getView().showGiftRank(response, refresh);
                    }
                });
    }
}
