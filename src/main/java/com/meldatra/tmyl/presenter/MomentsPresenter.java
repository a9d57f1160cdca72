/*
 * Presenter for one user's moment feed. It keeps a PagerRequest that holds the uid and page number
 * across calls, so loadMomentList can move through pages, and praiseMoment sends a praise for one
 * item through MomentLikeObserver. Both requests go through PaymentModel's api and are bound to
 * the view cast as a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.contract.MomentFeedContract;
import com.meldatra.tmyl.model.PaymentModel;

import java.util.List;

public final class MomentsPresenter extends BasePresenter<MomentFeedContract.MomentFeedView, PaymentModel> implements MomentFeedContract.MomentFeedPresenter {
    /**
     * Created in the constructor and reused by every loadMomentList call, so it carries the page
     * position from one call to the next.
     */
    private PagerRequest pageRequest;

    /** uid: whose moments. */
    public MomentsPresenter(String uid) {
        this.pageRequest = new PagerRequest();
        this.pageRequest.setUid(uid);
    }

    @Override
    public final BaseModel createModel() {
        return new PaymentModel();
    }

    /**
     * refresh resets the cursor to 0; otherwise it goes up by one before the request and moves
     * back if the request fails. Example: page 1 becomes 2 on load-more.
     */
    public final void loadMomentList(final boolean refresh) {
        this.pageRequest.setPageNumber(refresh ? 0 : this.pageRequest.getPageNumber() + 1);

        this.model.api.getMoments(pageRequest).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object t) {
                List moments = (List) t;
                MomentFeedContract.MomentFeedView view = MomentsPresenter.this.getView();
                view.showFeed(moments, refresh);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // Example: at page 4 a load-more sends 5. If that fails, the count drops back to
                // 4, so the next load-more asks for 5 again.
                if (!refresh) {
                    pageRequest.setPageNumber(pageRequest.getPageNumber() - 1);
                }
                MomentsPresenter.this.getView().onError(exception.message);
            }

            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                MomentsPresenter.this.getView().showLoading();
            }
        });
    }

    /**
     * view is the tapped item and position is its index. MomentLikeObserver uses both to lock the
     * item during the request and to report which row changed.
     */
    public final void praiseMoment(View view, String id, int position) {
        this.model.api.praiseCmt(id).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new MomentLikeObserver(this, view, position));
    }
}
