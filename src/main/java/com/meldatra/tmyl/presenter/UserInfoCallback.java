/*
 * Observer for a user-info request made for the settings screen. On success it stores the returned
 * UserInfoBean in the shared UserManager and then asks the view to show the charging settings; on
 * failure it passes the error message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;

public final class UserInfoCallback extends BaseObserver {
    final SettingsPresenter presenter;

    public UserInfoCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        UserInfoBean infoBean = (UserInfoBean) o;
        UserManager.InstanceHolder.getInstance().setUserInfo(infoBean);
        presenter.getView().showChargingSettings();
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onRequestFailed(e.message);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }
}
