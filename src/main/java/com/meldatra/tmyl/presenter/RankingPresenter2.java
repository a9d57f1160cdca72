/*
 * Presenter for a paged ranking list and for follow actions on its entries, both running through
 * FollowPresenter model calls bound to the view's fragment lifecycle. loadRanking keeps the page
 * counter inside the caller's RankingRequest: it advances the counter before the call and rolls it
 * back if a load-more fails, so the same request object must be reused across calls. followUser
 * follows an entry's user and reports progress, success and errors on the given item View.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.contract.RankingCardContract;
import com.meldatra.tmyl.model.FollowPresenter;

import io.reactivex.disposables.Disposable;

public final class RankingPresenter2 extends BasePresenter<RankingCardContract.View2,FollowPresenter> implements RankingCardContract.Model {

    @Override
    public final BaseModel createModel() {
        return new FollowPresenter();
    }

    /**
     * If who is true, the list is refreshed from page 0; if false, the next page is loaded.
     */
    public final void loadRanking(final boolean who, final RankingRequest rankingRequest) {
        // Example: a request at page 2 loaded with who false is sent as page 3, while with who
        // true it is reset to 0.
        rankingRequest.setPageNumber(who ? 0 : rankingRequest.getPageNumber() + 1);
        ((FollowPresenter) model).api.getRanking(rankingRequest).compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver<RankingResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The view is shown empty as soon as the request subscribes, before any
                        // result arrives.
                        RankingPresenter2.this.getView().showEmpty();
                    }

                    @Override
                    public void onNext(RankingResponse rankingResponse) {
                        // who is passed on so the view can tell a fresh first page from a page to
                        // append.
                        RankingPresenter2.this.getView().showRanking(rankingResponse, who);
                    }

                    @Override
                    public void onFailure(ApiException errorBean) {
                        // Only a load-more is undone, so page 3 drops back to 2 and the next
                        // attempt asks for the same page again. A failed refresh stays at page 0.
                        if (!who) {
                            rankingRequest.setPageNumber(rankingRequest.getPageNumber() - 1);
                        }
                        RankingPresenter2.this.getView().showError(errorBean.message);
                    }
                });
    }

    public final void followUser(final View view, RankingUser rankingUser) {
        // A null entry is ignored and no view callback is made.
        if (rankingUser == null) {
            return;
        }
        ((FollowPresenter) model).follow(rankingUser.getUser().getId())
                .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView())).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The start callback receives the same View that later gets hidden or has the
                // error bound to it.
                RankingPresenter2.this.getView().followStart(view);
            }

            @Override
            public void onNext(Object obj) {
                // The follow control is removed once the follow succeeds.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(ApiException errorBean) {
                // On failure the follow control stays visible and the error message is bound to
                // it.
                RankingPresenter2.this.getView().bindItem(view, errorBean.message);
            }
        });
    }
}
