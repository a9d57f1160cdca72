/*
 * Drives sign-up: it fetches random nicknames for a gender and submits the registration, uploading
 * an optional avatar first. Given a file, submitRegistration gets an OSS token that needs no
 * login, uploads the avatar under regAvatar, writes it into the request and then calls
 * saveUserInfo; without a file it calls saveUserInfo straight away. saveUserInfo sends the request
 * and, on success, logs the returned user in through UserManager. All server calls go through the
 * RandomNickNameModel and are bound with bindActivityLifecycle, so the view must be a
 * LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.NickNameContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.RandomNickNameModel;

import java.io.File;

import io.reactivex.disposables.Disposable;

public final class RegistrationPresenter extends BasePresenter<NickNameContract.View2, RandomNickNameModel>
        implements NickNameContract.Model {
    public TencentLocationRequest locationRequest;

    @Override
    public final BaseModel createModel() {
        return new RandomNickNameModel();
    }

    public void loadRandomNickName(Gender gender) {
        // Nickname failures go to showError, while the registration steps below report errors with
        // showToast.
        model.getRandomNickname(gender)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        RandomNickNameBean randomNickNameBean = (RandomNickNameBean) o;
                        getView().showRandomNickName(randomNickNameBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }
                });
    }

    public void submitRegistration(final SaveRegRequest request, final File file) {
        // A null file means no avatar, so the upload is skipped and the request is sent with
        // whatever avatar it already carries.
        if (file != null) {
            model.getOssTokenNoLogin().compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onFailure(ApiException e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Progress starts before the token request and stays through the
                            // upload; saveUserInfo shows it again when it subscribes.
                            getView().showProgress();
                        }

                        @Override
                        public void onNext(Object o) {
                            OssToken ossToken = (OssToken) o;
                            // The key uses only the file name, with no user id, e.g. avatar.jpg
                            // becomes regAvatar/avatar.jpg, stored under
                            // user/regAvatar/avatar.jpg.
                            final String name = "regAvatar/" + file.getName();
                            String path = "user/" + name;
                            // The upload takes its Context from AppManager's current activity
                            // rather than from the view.
                            OssUploader.upload(AppManager.getInstance().currentActivity(), ossToken, file, path, new OSSCompletedCallback() {

                                @Override
                                public void onSuccess(OSSRequest request1, OSSResult result) {
                                    // The saved media name is the key without the user/ prefix,
                                    // the same form MomentPublishPresenter records.
                                    request.setAvatar(new Media(name, MediaType.IMAGE));
                                    // Registration is sent only after the avatar upload succeeds;
                                    // a failed upload ends the flow with a toast instead.
                                    saveUserInfo(request);
                                }

                                @Override
                                public void onFailure(OSSRequest request1, ClientException clientException, ServiceException serviceException) {
                                    // a local failure such as a network error comes without a service exception
                                    getView().showToast(serviceException != null
                                            ? serviceException.getMessage() : clientException.getMessage());
                                }
                            });
                        }
                    });
            return;
        }
        saveUserInfo(request);
    }

    final void saveUserInfo(final SaveRegRequest request) {
        model.saveReg(request)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        UserInfoBean userInfoBean = (UserInfoBean) o;
                        // Stores the returned user as logged in through UserManager first, then
                        // hides progress.
                        UserManager.InstanceHolder.getInstance().login(userInfoBean);
                        getView().hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Save errors show as a toast, the same way token and upload errors do.
                        getView().showToast(e.message);
                    }
                });
    }
}
