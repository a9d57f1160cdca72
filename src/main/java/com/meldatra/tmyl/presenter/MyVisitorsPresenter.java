/*
 * Presenter for the visitors list. Each loadVisitors call makes one request and keeps no state.
 * Subscribing shows loading, the response goes to showVisitorUser and a failure message goes to
 * showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorUserContract;
import com.meldatra.tmyl.model.VisitorModel;

import io.reactivex.disposables.Disposable;

public class MyVisitorsPresenter extends BasePresenter<VisitorUserContract.View2, VisitorModel> implements VisitorUserContract.Model {
    @Override
    public final BaseModel createModel() {
        // Supplies the model field, which loadVisitors bypasses.
        return new VisitorModel();
    }

    public void loadVisitors() {

        // getMyVisitors is called statically on VisitorModel, not through the model field. The
        // chain is bound to the activity lifecycle, so getView() must be castable to com.trello.rxlifecycle2.LifecycleProvider.
        VisitorModel.getMyVisitors()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<VisitorUserResponse>() {
                    @Override
                    public void onNext(VisitorUserResponse visitorUserResponse) {
                    // Each emitted response is handed to the view as is.
                    getView().showVisitorUser(visitorUserResponse);
                    }
                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts when the chain subscribes, before any response. Nothing
                        // in this presenter hides it, so the view's showVisitorUser and showError
                        // handlers are left to end that state.
                        getView().showLoading();
                    }
                });

    }
}
