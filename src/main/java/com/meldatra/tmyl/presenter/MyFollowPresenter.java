/*
 * Pages through the user's follow list via SAPI.getMyFollow. The page cursor is kept in this
 * presenter's own PagerRequest field, so callers only say whether to refresh. Each call builds a
 * SAPI service from ApiRetrofitFactory and binds the request to the fragment lifecycle. It then
 * reports loading, the result with the refresh flag, or the error message to MyFollowView.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowContract;
import com.meldatra.tmyl.model.MyFollowModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class MyFollowPresenter extends
    BasePresenter<MyFollowContract.MyFollowView, MyFollowModel> implements
    MyFollowContract.MyFollowPresenter {

    /**
     * Paging cursor shared by every loadMyFollow call on this presenter. It keeps its value
     * between calls, which is how a load-more moves on to the next page.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    public final BaseModel createModel() {
        return new MyFollowModel();
    }

    public final void loadMyFollow(boolean refresh) {
        // A refresh sets page 0. A load-more increments the page, so 1 becomes 2.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        PagerRequest data = pagerRequest;
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        api.getMyFollow(data)
            .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    MyFollowResponse response = (MyFollowResponse) o;
                    getView().showFollowList(response, refresh);
                }

                @Override
                public void onFailure(ApiException fault) {
                    // Undoes the increment after a failed load-more so the same page is retried
                    // next time. A failed refresh is already at 0 and is left there.
                    if (!refresh) {
                        pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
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
