/*
 * Presenter that pages through the follow list. A PagerRequest kept across calls holds the page
 * number, loadFollows moves it and sends the request through ReportModel's api, and the
 * MyFollowResponse or error message goes to the MyFollowListView. The request is bound to the view
 * cast as a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowListContract;
import com.meldatra.tmyl.model.ReportModel;

public final class MyFollowPresenter2 extends BasePresenter<MyFollowListContract.MyFollowListView, ReportModel> implements MyFollowListContract.MyFollowListPresenter {
    /**
     * Made once in the constructor with no uid, so each loadFollows call reuses it and its page
     * number.
     */
    private PagerRequest pageRequest;

    public MyFollowPresenter2() {
        this.pageRequest = new PagerRequest();
    }

    @Override
    public final BaseModel createModel() {
        return new ReportModel();
    }

    /**
     * refresh resets the cursor to 0; otherwise it goes up by one before the request and moves
     * back if the request fails. Example: page 3 becomes 4 on load-more.
     */
    public final void loadFollows(final boolean refresh) {
        this.pageRequest.setPageNumber(refresh ? 0 : this.pageRequest.getPageNumber() + 1);
        this.model.api.getMyFollow(this.pageRequest).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object t) {
                MyFollowResponse response = (MyFollowResponse) t;
                // refresh is forwarded with the response, so the view gets both the data and which
                // kind of load it came from.
                MyFollowPresenter2.this.getView().showFollows(response, refresh);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // Example: a load-more from page 0 sends 1. If it fails, the page returns to 0.
                if (!refresh) {
                    pageRequest.setPageNumber(pageRequest.getPageNumber() - 1);
                }
                MyFollowPresenter2.this.getView().onFollowsLoadFailed(exception.message);
            }

            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                MyFollowPresenter2.this.getView().showLoading();
            }
        });
    }
}
