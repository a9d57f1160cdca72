/*
 * Handles a WeChat login response, showing the login loading state on subscribe. A response that
 * needs registration goes to showUserInfo. A response that needs face verification goes to
 * showVerifyResult. Any other response logs the user in and calls onEmpty. A failure reports its
 * message through onVerifyFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;

public final class WxPresenter$2 extends BaseObserver {
    final WxPresenter presenter;

    public WxPresenter$2(final WxPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(final Object o) {
        final UserInfoBean userInfoBean = (UserInfoBean) o;
        if (userInfoBean.isNeedReg()) {
            presenter.getView().showUserInfo(userInfoBean);
        }
        else {
            // A null face-verification response is treated as not needed, and the login completes.
            if (userInfoBean.getFaceVerifyResponse() != null && userInfoBean.getFaceVerifyResponse().isNeedFaceVer()) {
                presenter.getView().showVerifyResult(userInfoBean.getFaceVerifyResponse());
            }
            else {
                // The session is stored before onEmpty, so the view already sees a logged-in user
                // when it reacts.
                UserManager.InstanceHolder.getInstance().login(userInfoBean);
                presenter.getView().onEmpty();
            }
        }
    }

    @Override
    public final void onFailure(final ApiException ex) {
        presenter.getView().onVerifyFailed(ex.message);
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
        presenter.getView().showLoginLoading();
    }
}
