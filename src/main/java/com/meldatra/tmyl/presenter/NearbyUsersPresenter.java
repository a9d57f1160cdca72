/*
 * Presenter for the nearby-users feed and the recommended banner. loadNearbyUsers pages by
 * changing the page number on the caller's HomeWithNearRequest and rolls the number back on
 * failure. The same request object must therefore be reused across calls for paging to advance.
 * Both requests are bound to the fragment lifecycle, so the view must be a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.contract.HomeWithNearContract;
import com.meldatra.tmyl.model.MatchModel;

import io.reactivex.disposables.Disposable;

public final class NearbyUsersPresenter extends BasePresenter<HomeWithNearContract.View2, MatchModel>
        implements HomeWithNearContract.Model {
    @Override
    public final BaseModel createModel() {
        return new MatchModel();
    }

    public final void loadNearbyUsers(final HomeWithNearRequest homeWithNearRequest, final boolean refresh) {
        // A refresh resets to page 0. Otherwise the page advances before the request is sent, for
        // example from page 2 to page 3.
        homeWithNearRequest.setPageNumber(refresh ? 0 : homeWithNearRequest.getPageNumber() + 1);
        model.apiService.getNearbyUsers(homeWithNearRequest)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<ListHomeWithNearResponse>() {
                    @Override
                    public void onNext(ListHomeWithNearResponse response) {
                        // The refresh flag is passed through so the view can tell a reload from a
                        // next page.
                        getView().showHomeWithNear(response, refresh);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Undoes the increment so the next load asks for the same page again. For
                        // example, if page 3 fails the number returns to 2, and the next call
                        // requests 3. A refresh stays at 0.
                        if (!refresh) {
                            homeWithNearRequest.setPageNumber(homeWithNearRequest.getPageNumber() - 1);
                        }
                        getView().showError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }
                });
    }

    /**
     * Banner failures go only to com.orhanobut.logger.Logger.e and never reach the view. No loading state is shown
     * for this request.
     */
    public final void loadBanner() {
        model.apiService.getRecommendBanner()
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onNext(BannerResponse bannerResponse) {
                        // The banner response is passed to the view unchanged.
                        getView().showBanner(bannerResponse);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        com.orhanobut.logger.Logger.e(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
