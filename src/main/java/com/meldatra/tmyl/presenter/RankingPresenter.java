package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.contract.RankingContract;
import com.meldatra.tmyl.model.ContactModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import io.reactivex.disposables.Disposable;

/**
 * Loads ranking pages for a view that is bound with the fragment lifecycle.
 */
public final class RankingPresenter extends BasePresenter<RankingContract.View2, ContactModel> implements RankingContract.Model {

    @Override
    public BaseModel createModel() {
        return new ContactModel();
    }

    public void loadRanking(final boolean refresh, RankingRequest request) {
        // The page number lives in the request and is changed in place, so the same request must
        // be reused for load-more. A refresh goes back to page 0. After pages 0 and 1, the next
        // load-more asks for page 2. The number is advanced before the call and moved back if a
        // load-more fails.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class)
                .getRanking(request)
                .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver<RankingResponse>() {
                    @Override
                    public void onFailure(ApiException e) {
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
                    public void onNext(RankingResponse response) {
                        // The view gets the same refresh flag that picked the page number.
                        getView().showRanking(response, refresh);
                    }
                });
    }
}
