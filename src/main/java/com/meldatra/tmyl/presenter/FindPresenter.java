/*
 * Drives the find screen. loadFindBanner fetches the banner, and loadFindData pages through home
 * users. Both go through the model's api and are bound to the fragment lifecycle, so the view must
 * be a LifecycleProvider. Paging state lives in the FindRequest the caller passes in. loadFindData
 * advances its page number before each call and restores it when a load-more fails. Results reach
 * HomeView with the refresh flag, so the view knows which kind of load produced them.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.FindRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.HomeUserBean;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.model.FindModel;

import io.reactivex.disposables.Disposable;

public final class FindPresenter extends
    BasePresenter<HomeContract.HomeView, FindModel> implements
    HomeContract.HomePresenter {

    @Override
    public final BaseModel createModel() {
        return new FindModel();
    }

    /**
     * Banner errors are only passed to Logger.e. The view is never told, and no loading state is
     * shown.
     */
    public final void loadFindBanner() {
        // Reads the api from the model field, unlike the presenters here that build a SAPI service
        // from ApiRetrofitFactory on each call.
        model.api.getFindBanner()
            .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    BannerResponse response = (BannerResponse) o;
                    getView().showBanner(response);
                }

                @Override
                public void onFailure(ApiException fault) {
                    Logger.e(fault.message);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
    }

    public final void loadFindData(FindRequest request, boolean refresh) {
        // A refresh resets the caller's request to page 0. Otherwise page n becomes n+1 on that
        // same object.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        model.api.getFindData(request)
            .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    HomeUserBean response = (HomeUserBean) o;
                    getView().showHomeUsers(response, refresh);
                }

                @Override
                public void onFailure(ApiException fault) {
                    // Rolls back only the load-more increment. After a failed attempt at page 4,
                    // the request still reads 3, so a retry requests 4 again.
                    if (!refresh) {
                        request.setPageNumber(request.getPageNumber() - 1);
                    }
                    getView().onError(fault.message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getView().showLoading();
                }
            });
    }
}
