/*
 * Observer that, when its request emits, writes the enabled flag fixed at construction through
 * setVoiceSwitch on the current user's info and then persists the user. A failure is only logged,
 * so the stored flag keeps its old value. The ChatPricePresenter it holds is never read.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.disposables.Disposable;

public final class SwitchVoiceCallObserver extends BaseObserver {
    final ChatPricePresenter presenter;
    final boolean enabled;

    public SwitchVoiceCallObserver(ChatPricePresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public final void onFailure(ApiException exception) {
        Logger.e(exception.message);
    }

    @Override
    public final void onNext(Object obj) {
        UserManager.InstanceHolder.getInstance().userInfo.setVoiceSwitch(this.enabled);
        UserManager.InstanceHolder.getInstance().persistUser();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
