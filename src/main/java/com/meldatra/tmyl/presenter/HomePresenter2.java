/*
 * Feeds the filtered home screen in two ways. loadBanners fetches the recommended banners, and
 * loadRecommendUsers pages through recommended users using a request that the caller owns. Both
 * calls go through the TagModel's api service and are bound with
 * RxTransformers.bindFragmentLifecycle, so getView() must be a LifecycleProvider or the cast
 * throws. Results reach the view through showBanner and showHomeWithFilter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.contract.HomeFilterContract;
import com.meldatra.tmyl.model.TagModel;

import io.reactivex.disposables.Disposable;

public final class HomePresenter2 extends BasePresenter<HomeFilterContract.View2, TagModel>
        implements HomeFilterContract.Model {

    @Override
    public final BaseModel createModel() {
        return new TagModel();
    }

    public void loadBanners() {
        // Banner failures are only written to the logger; the view is not told about them.
        model.api.getRecommendBanner()
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        BannerResponse response = (BannerResponse) o;
                        getView().showBanner(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        com.orhanobut.logger.Logger.e(e.message);
                    }
                });
    }

    /**
     * The refresh flag is handed to showHomeWithFilter together with the response.
     */
    public void loadRecommendUsers(
            final HomeWithFilterRequest request,
            final boolean refresh
    ) {
        // Changes the caller's request: a refresh resets it to page 0, otherwise page 3 becomes 4.
        // A failed load-more moves the count back.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        model.api.getRecommendUsers(request)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // showEmpty runs as soon as the request is subscribed, before any response
                        // arrives.
                        getView().showEmpty();
                    }

                    @Override
                    public void onNext(Object o) {
                        ListHomeWithFilterResponse response = (ListHomeWithFilterResponse) o;
                        getView().showHomeWithFilter(response, refresh);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (!refresh) {
                            // Because the request belongs to the caller, the rollback is visible
                            // to it: 3 goes to 4, the load fails and it drops back to 3, so the
                            // next load-more asks for 4 again.
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showError(e.message);
                    }
                });
    }
}
