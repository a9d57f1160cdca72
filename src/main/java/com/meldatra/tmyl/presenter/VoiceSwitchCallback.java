/*
 * Observer for a request that turns voice on or off. The cached user info gets the new flag and is
 * persisted only on success; on failure only the error message is logged and the stored setting is
 * left as it was.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.UserManager;

public final class VoiceSwitchCallback extends BaseObserver {
    final SettingsPresenter presenter;
    final boolean enabled;
    public VoiceSwitchCallback(SettingsPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void onNext(Object o) {
        UserManager.InstanceHolder.getInstance().userInfo.setVoiceSwitch(enabled);
        UserManager.InstanceHolder.getInstance().persistUser();
    }

    @Override
    public void onFailure(ApiException e) {
        com.orhanobut.logger.Logger.e(e.message);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }
}
