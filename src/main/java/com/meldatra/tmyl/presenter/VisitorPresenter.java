/*
 * Loads the current user's visitors for a fragment view by overriding loadVisitors from
 * MyVisitorsPresenter. It shows loading on subscribe, then passes the view either the response or
 * the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.model.VisitorModel;

public final class VisitorPresenter extends MyVisitorsPresenter {

    // 我的来访
    @Override
    public final void loadVisitors() {
        // Uses the static VisitorModel call rather than a model instance, and binds the stream to
        // the fragment lifecycle through the view cast to LifecycleProvider.
        VisitorModel.getMyVisitors()
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<VisitorUserResponse>() {
                    @Override
                    public final void onNext(VisitorUserResponse visitorUserResponse) {
                        getView().showVisitorUser(visitorUserResponse);
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        getView().showError(apiException.message);
                    }

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().showLoading();
                    }
                });
    }
}
