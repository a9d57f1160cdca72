/*
 * Presenter for the moment detail screen. Each public method sends one request through the
 * WalletModel's api, passes it through RxTransformers.bindActivityLifecycle, and routes the result
 * to an observer that updates the MomentDetailView. Loading the detail is handled inline. Praise,
 * comment and delete use MomentDetailPraiseObserver, MomentDetailCommentObserver and
 * MomentDetailActionObserver, and each of these holds this presenter to reach the current view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentDetailContract;
import com.meldatra.tmyl.model.WalletModel;

public final class MomentDetailPresenter extends BasePresenter<MomentDetailContract.MomentDetailView, WalletModel> implements MomentDetailContract.MomentDetailPresenter {
    @Override
    public final BaseModel createModel() { return new WalletModel(); }

    public final void loadMomentDetail(String postId) {
        // The view is cast to LifecycleProvider for the lifecycle binding. A view that is not a
        // LifecycleProvider makes this cast, and the same cast in the other three methods, throw
        // ClassCastException.
        this.model.api.momentDetail(postId).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object t) {
                MomentBean bean = (MomentBean) t;
                MomentDetailPresenter.this.getView().showMoment(bean);
            }

            @Override
            public final void onFailure(ApiException exception) {
                MomentDetailPresenter.this.getView().onError(exception.message);
            }

            // showLoading runs when the request is subscribed, before any result or failure
            // arrives.
            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                MomentDetailPresenter.this.getView().showLoading();
            }
        });
    }

    public final void praiseMoment(String id) {
        this.model.api.praiseCmt(id).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new MomentDetailPraiseObserver(this));
    }

    public final void commentMoment(CommentMomentRequest request) {
        this.model.api.momentCmt(request).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new MomentDetailCommentObserver(this));
    }

    public final void deleteMoment(String id) {
        this.model.api.deleteMoment(id).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new MomentDetailActionObserver(this));
    }
}
