/*
 * Loads the task center list through the ApiPresenter8 model and passes the TaskResponse to the
 * view's showTask. The request is bound to the view's activity lifecycle, so the view must
 * implement LifecycleProvider. Subscribing calls showEmpty, and a failure reports its message
 * through showSaveError. TaskWxConfigCallback also reports to this presenter's view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.model.ApiPresenter8;

import io.reactivex.disposables.Disposable;

public final class TaskCenterPresenter extends BasePresenter<TaskContract.View2, ApiPresenter8> implements TaskContract.Model {
    @Override
    public final BaseModel createModel() {
        return new ApiPresenter8();
    }

    /**
     * Each call sends a fresh request; nothing from an earlier call is kept.
     */
    public final void loadTaskCenter() {
        ((ApiPresenter8)this.model).api.getTaskCenterList().compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView())).subscribe(new BaseObserver<TaskResponse>() {
            @Override
            public final void onNext(TaskResponse taskResponse) {
                getView().showTask(taskResponse);
            }

            @Override
            public final void onFailure(ApiException exception) {
                getView().showSaveError(exception.message);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                getView().showEmpty();
            }
        });
    }
}
