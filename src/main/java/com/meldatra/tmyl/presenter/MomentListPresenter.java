/*
 * Presenter for a moment list inside a fragment. loadMoments pages through moments using a
 * MomentRequest owned by the caller, and praiseMoment sends a praise for one item and reports back
 * through the TextView that was tapped. Both requests go through GiftModel's api and
 * RxTransformers.bindFragmentLifecycle with the view cast to LifecycleProvider, so the view must
 * implement it.
 */
package com.meldatra.tmyl.presenter;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentListContract;
import com.meldatra.tmyl.model.GiftModel;

import java.util.List;

public final class MomentListPresenter extends BasePresenter<MomentListContract.MomentListView, GiftModel> implements MomentListContract.MomentListPresenter {
    @Override
    public final BaseModel createModel() { return new GiftModel(); }

    /**
     * The page number lives on the caller's request object, so the caller must pass the same
     * MomentRequest on every call for load-more to advance. For example, page 2 is sent as 3, and
     * a failure returns it to 2.
     */
    public final void loadMoments(MomentRequest request, final boolean refresh) {
        // The page moves before the request is sent, and a failed load-more moves it back.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        this.model.api.momentFilter(request).compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object t) {
                List moments = (List) t;
                MomentListContract.MomentListView view = MomentListPresenter.this.getView();

                // The refresh flag is forwarded with the list, so the view receives both the
                // moments and which kind of load produced them.
                view.showMoments(moments, refresh);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // A refresh already set page 0, so only a load-more needs undoing.
                if (!refresh) {
                    request.setPageNumber(request.getPageNumber() - 1);
                }
                MomentListPresenter.this.getView().onError(exception.message);
            }

            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                MomentListPresenter.this.getView().showLoading();
            }
        });
    }

    /**
     * The TextView is captured by the anonymous observer and handed back to every view callback,
     * so each result is reported against the item that was tapped.
     */
    public final void praiseMoment(final TextView textView, String id) {
        this.model.api.praiseCmt(id).compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView())).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object t) {
                PraiseBean bean = (PraiseBean) t;
                MomentListContract.MomentListView view = MomentListPresenter.this.getView();
                view.showPraise(textView, bean);
            }

            @Override
            public final void onFailure(ApiException exception) {
                MomentListPresenter.this.getView().showText(textView, exception.message);
            }

            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                MomentListPresenter.this.getView().showCounter(textView);
            }
        });
    }
}
