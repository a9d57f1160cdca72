/*
 * Observer for loading the current user's info. The UserInfoBean it receives is stored in
 * UserManager first and then shown. Code that reads UserManager therefore sees the same data the
 * view displays. Subscription calls onEmpty, and a failure goes to onLoadUserInfoFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.disposables.Disposable;

public final class ProfilePresenter$2 extends BaseObserver {
    final 		ProfilePresenter presenter;

   public ProfilePresenter$2(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        // The cast requires the source to emit a UserInfoBean. Any other type throws
        // ClassCastException before the cache is touched.
        UserInfoBean userInfoBean = (UserInfoBean) t;
        UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean);
        presenter.getView().showUserInfo(userInfoBean);
    }

    @Override
    public final void onFailure(ApiException fault) {
        presenter.getView().onLoadUserInfoFailed(fault.message);

    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().onEmpty();
    }
}
