/*
 * Runs the phone login flows: SMS and voice codes, code-based mobile login, and the one-tap
 * gateway login through PhoneNumberAuthHelper. initAuth creates the helper and checks the
 * environment, and that has to happen before the token path in login can run. The phone field, set
 * by login, is read again when the token callback arrives. Every successful login ends in one of
 * three view calls: registration step, face verification, or UserManager.login followed by
 * onEmpty.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ThreadUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.FaceVerifyStepContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.LoginModel;

public final class LoginPresenter extends BasePresenter<FaceVerifyStepContract.FaceVerifyStepView, LoginModel> implements TokenResultListener, FaceVerifyStepContract.FaceVerifyStepPresenter {
    /**
     * Set by login and reused by onTokenSuccess, so the token request carries the number from the
     * most recent login call.
     */
    String phone;
    /**
     * Created in initAuth, and null until then. login with the flag false and the token callbacks
     * dereference it.
     */
    private PhoneNumberAuthHelper authHelper;
    private InitResult authResult;

    @Override
    public final BaseModel createModel() {
        return new LoginModel();
    }

    /**
     * Shows the dialog when the request subscribes and hides it on success. On failure it reports
     * the message through onError; the shown code does not call hideDialog there.
     */
    public final void sendSmsCode(final SmsCodeRequest request) {
        model.api.getSmsCode(request)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
                        getView().showDialog();
                    }

                    @Override
                    public final void onNext(final Object o) {
                        getView().hideDialog();
                    }

                    @Override
                    public final void onFailure(final ApiException e) {
                        getView().onError(e.message);
                    }
                });
    }

    /**
     * Same flow as sendSmsCode, but the code goes to the voice endpoint through getVmsCode.
     */
    public final void sendVoiceCode(final SmsCodeRequest request) {
        model.api.getVmsCode(request)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
                        getView().showDialog();
                    }

                    @Override
                    public final void onNext(final Object o) {
                        getView().hideDialog();
                    }

                    @Override
                    public final void onFailure(final ApiException e) {
                        getView().onError(e.message);
                    }
                });
    }

    /**
     * The flag chooses the path. When it is true, the request with its code goes to loginMobile.
     * When it is false, the auth helper is asked for a token, and the answer arrives later in
     * onTokenSuccess or onTokenFailed.
     */
    public final void login(final boolean onekey, final LoginMobileRequest request) {
        phone = request.getMobile();
        if (onekey) {
            model.api.loginMobile(request)
                    .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                    .subscribe(new BaseObserver() {
                        @Override
                        public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
                            getView().hideLoading();
                        }

                        @Override
                        public final void onNext(final Object o) {
                            final UserInfoBean userInfoBean = (UserInfoBean) o;
                            // An account that is not yet registered goes to the registration step
                            // with the phone number and the code that was entered.
                            if (userInfoBean.isNeedReg()) {//未注册
                                getView().showStepError(phone, request.getCode());
                            } else {
                                // Face verification is needed only when the response exists and
                                // its flag is set. A null face response counts as no verification,
                                // and the login proceeds.
                                if (userInfoBean.getFaceVerifyResponse() != null && userInfoBean.getFaceVerifyResponse().isNeedFaceVer()) {
                                    //已注册，需要进行人脸验证
                                    getView().showVerifyResult(userInfoBean.getFaceVerifyResponse());
                                } else {
                                    // Stores the user as logged in before the view is told, so
                                    // anything the view opens next sees the session.
                                    UserManager.InstanceHolder.getInstance().login(userInfoBean);
                                    getView().onEmpty();
                                }
                            }
                        }

                        @Override
                        public final void onFailure(final ApiException e) {
                            getView().onUploadFailed(e.message);
                        }
                    });
        } else {
            getView().hideLoading();
            // The timeout passed is 30000. initAuth must have run first, or authHelper is null
            // here.
            authHelper.getAuthToken(30000);
        }
    }

    /**
     * Binds the helper to the view as a Context, with this presenter as the token listener, and
     * turns debug mode off before checking the environment.
     */
    public final void initAuth() {
        authHelper = PhoneNumberAuthHelper.getInstance((Context) getView(), this);
        authHelper.setDebugMode(false);
        authResult = authHelper.checkAuthEnvEnable();
        if (authResult != null) {
            // When the environment cannot do the 4G one-tap check, the view's loading state is
            // shown.
            if (!authResult.isCan4GAuth()) {
                getView().showLoading();
            }
            // A SIM phone number reported by the check is passed to the view's onVerifyFailed; an
            // empty or null number is skipped.
            if (!TextUtils.isEmpty(authResult.getSimPhoneNumber())) {
                getView().onVerifyFailed(authResult.getSimPhoneNumber());
            }
        }
    }


    private void quitAuthPage() {
        authHelper.quitAuthActivity();
    }

    @Override
    public final void onTokenSuccess(String s) {
        // Token callbacks may arrive off the main thread, so closing the auth page is posted to
        // the main handler. The login request is sent right away without waiting for the page to
        // close.
        ThreadUtils.getMainHandler().post(this::quitAuthPage);
        // Pairs the stored phone number with the token, which takes the place of the SMS code in
        // the request.
        final LoginMobileRequest request = new LoginMobileRequest(phone, s);
        model.api.mobileOnekey(request)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {}

                    @Override
                    public final void onNext(final Object o) {
                        final UserInfoBean userInfoBean = (UserInfoBean) o;
                        // This path has no face-verification branch: a registered user is logged
                        // in at once.
                        if (userInfoBean.isNeedReg()) {//未注册
                            getView().showStepError(phone, s);
                        } else {
                            UserManager.InstanceHolder.getInstance().login(userInfoBean);
                            getView().onEmpty();
                        }
                    }

                    @Override
                    public final void onFailure(final ApiException e) {
                        getView().onTimeout(e.message);
                    }
                });
    }

    @Override
    public final void onTokenFailed(String s) {
        // Posted to the main handler so that closing the auth page and updating the view happen on
        // the UI thread.
        ThreadUtils.getMainHandler().post(this::showTokenError);
    }

    private void showTokenError() {
        authHelper.quitAuthActivity();
        // The error text comes from the view's string resources, so the view must still be a live
        // Context when this runs.
        getView().onTimeout(((Context) getView()).getString(R.string.auth_phone_token_error));
    }

    @Override
    public final void detachView(final boolean retainPersistentState) {
        super.detachView(retainPersistentState);
        // The check covers the case where detachView runs although initAuth was never called.
        if (authHelper != null) {
            authHelper.onDestroy();
        }
    }

}
