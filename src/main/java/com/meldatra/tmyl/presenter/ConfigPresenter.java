/*
 * Fetches the registration configuration and the current user's info from the model's API. A
 * received config sets the registration page version and saves the screenshot-forbidding flag in
 * preferences before the view gets it. A failed config load calls onRegConfigFailed. Received user
 * info is stored in UserManager before progress is hidden.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.theme.PrefsHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.RegConfigContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.ConfigModel;
import io.reactivex.disposables.Disposable;

public final class ConfigPresenter extends BasePresenter<RegConfigContract.View2, ConfigModel>
        implements RegConfigContract.Model {

    @Override
    public BaseModel createModel() {
        return new ConfigModel();
    }

    @Override
    public void loadRegConfig() {
        // Uses plain lambda consumers instead of BaseObserver, so any throwable, not only an API
        // error, goes to showRegError. An exception thrown inside applyRegConfig also ends up
        // there.
        model.api.regConfig(new BaseRequest())
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(regConfigBean -> applyRegConfig(regConfigBean),
                        throwable -> showRegError(throwable));
    }

    private void applyRegConfig(RegConfigBean bean) throws Exception {
        // Both settings are stored before showRegConfig runs, so the view can already read them
        // when it receives the bean.
        AppConfig.setRegPageVersion(bean.getRegPageVersion());
        PrefsHelper.SingletonHolder.getInstance().putBoolean2("forbidScreenShot", bean.isForbidScreenShot());
        getView().showRegConfig(bean);
    }

    private void showRegError(Throwable throwable) throws Exception {
        RegConfigContract.View2 view = getView();
        throwable.getMessage();
        view.onRegConfigFailed();
    }

    @Override
    public void loadUserInfo() {
        // On failure the error is shown and the user info held by UserManager is left as it was.
        model.api.getUserInfo()
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver<UserInfoBean>() {

                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean info) {
                        UserManager.InstanceHolder.getInstance().setUserInfo(info);
                        getView().hideProgress();
                    }
                });
    }

}
