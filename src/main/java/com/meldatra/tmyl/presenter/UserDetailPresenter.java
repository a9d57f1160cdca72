/*
 * Presenter that loads one user's detail by vid through CallModel's apiService, bound to the
 * activity lifecycle. Subscribing shows progress and the response goes to showUserDetail. A
 * failure only hides progress, and the ApiException message is not shown.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.contract.UserDetailContract2;
import com.meldatra.tmyl.model.CallModel;

import io.reactivex.disposables.Disposable;

public final class UserDetailPresenter extends BasePresenter<UserDetailContract2.View2, CallModel>
        implements UserDetailContract2.Model {

    @Override
    public final BaseModel createModel() {
        return new CallModel();
    }


    /**
     * Nothing is cached; every call sends a new request.
     */
    public final void loadUserDetail(String vid) {
        model.apiService.getUserDetail(vid)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<UserDetailResponse>() {
                    @Override
                    public void onNext(UserDetailResponse response) {
                        getView().showUserDetail(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }
                });
    }
}
