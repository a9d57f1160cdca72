/*
 * Loads the current user's follow list one page at a time through the SAPI service and passes each
 * page to the view, tied to the activity lifecycle. One PagerRequest is kept across calls, so the
 * page number carries from one load to the next. A refresh resets it to 0, a load-more moves it
 * forward, and a failed load-more moves it back so the same page is asked for again.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowContract;
import com.meldatra.tmyl.model.MyFollowModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class FollowPresenter extends
        BasePresenter<MyFollowContract.MyFollowView, MyFollowModel>
        implements MyFollowContract.MyFollowPresenter {
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    public BaseModel createModel() {
        return new MyFollowModel();
    }

    public void loadFollowList(final boolean refresh) {
        // Example: after pages 0 and 1 have loaded, a load-more asks for page 2, while a refresh
        // asks for page 0 again.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        // The view is cast to LifecycleProvider, so a view that does not implement it makes this
        // cast throw ClassCastException.
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getMyFollow(pagerRequest)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        MyFollowResponse myFollowResponse = (MyFollowResponse) o;
                        getView().showFollowList(myFollowResponse, refresh);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Only a load-more moved the page number forward, so only a load-more is
                        // undone; after a refresh the number stays at 0.
                        if (!refresh) {
                            pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
                        }
                        getView().onError(e.message);
                    }
                });
    }
}
