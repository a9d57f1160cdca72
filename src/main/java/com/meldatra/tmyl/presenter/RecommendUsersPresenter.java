/*
 * Loads recommended users page by page. For each call it builds the SAPI service from the
 * ApiRetrofitFactory singleton rather than using the EmptyPresenter3 model. The page number lives
 * on the caller's HomeWithFilterRequest, so the caller must pass the same object on each call for
 * paging to advance. Subscribing calls showEmpty. Success passes the response and the refresh flag
 * to showHomeWithFilter, and a failure shows the message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.contract.HomeFilterV2Contract;
import com.meldatra.tmyl.model.EmptyPresenter3;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class RecommendUsersPresenter extends BasePresenter<HomeFilterV2Contract.View2, EmptyPresenter3> implements HomeFilterV2Contract.Model {
    public final void loadRecommendUsers(HomeWithFilterRequest homeWithFilterRequest, boolean refresh) {
        // Refresh resets to page 0. Otherwise the page goes up by one, so page 2 becomes 3. The
        // caller's request is changed in place, and a failed load-more moves it back.
        homeWithFilterRequest.setPageNumber(refresh ? 0 : homeWithFilterRequest.getPageNumber() + 1);
        // The view is cast to LifecycleProvider for the fragment lifecycle binding, so it must
        // implement that interface.
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getRecommendUsers(homeWithFilterRequest).compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView())).subscribe(new BaseObserver<ListHomeWithFilterResponse>() {
            @Override
            public final void onNext(ListHomeWithFilterResponse listHomeWithFilterResponse) {
                getView().showHomeWithFilter(listHomeWithFilterResponse, refresh);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // A failed load-more that moved from page 2 to 3 puts the request back at 2; a
                // failed refresh keeps 0.
                if (!refresh) {
                    homeWithFilterRequest.setPageNumber(homeWithFilterRequest.getPageNumber() - 1);
                }
                getView().showError(exception.message);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                getView().showEmpty();
            }
        });
    }

    @Override
    public final BaseModel createModel() {
        return new EmptyPresenter3();
    }
}
