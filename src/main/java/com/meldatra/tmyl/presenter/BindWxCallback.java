/*
 * Observer for a request that returns the user's info, reporting to the ChatSettingContract view
 * of the WxConfigPresenter passed in. On success the returned UserInfoBean replaces the one held
 * by UserManager, and then the view's showEmpty is called. Subscribing calls hideProgress, and a
 * failure passes only the exception message to showSaveError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.ChatSettingContract;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.disposables.Disposable;

public final class BindWxCallback extends BaseObserver<UserInfoBean> {
    final WxConfigPresenter presenter;

    public BindWxCallback(WxConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((ChatSettingContract.View2) this.presenter.getView()).showSaveError(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((ChatSettingContract.View2) this.presenter.getView()).hideProgress();
    }

    @Override
    public final void onNext(UserInfoBean userInfoBean) {
        UserInfoBean userInfoBean2 =
                userInfoBean;
        // The bean is stored first, so UserManager already holds it by the time showEmpty runs.
        UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean2);
        ((ChatSettingContract.View2) this.presenter.getView()).showEmpty();
    }
}
