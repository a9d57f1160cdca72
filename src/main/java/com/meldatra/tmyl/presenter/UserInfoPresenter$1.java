/*
 * Handles the user detail response. It replaces the shared user info in UserManager and then shows
 * the bean on the owning presenter's view. A failure reports its message through onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;

public final class UserInfoPresenter$1 extends BaseObserver {
    final UserInfoPresenter presenter;

    public UserInfoPresenter$1(final UserInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        final UserInfoBean userInfoBean = (UserInfoBean) o;
        // Stored first so that any code reading UserManager during showUserDetail sees the new
        // data.
        UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean);
        presenter.getView().showUserDetail(userInfoBean);
    }

    @Override
    public final void onFailure(final ApiException ex) {
        presenter.getView().onError(ex.message);
    }
}
