/*
 * Observer that frames a request with the ProfileSettingsView's dialog. Subscribing calls
 * showDialog, success calls hideDialog, and failure passes the server message to onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.ReportContract;

public final class ProfileSettingsFirstObserver extends BaseObserver {
    final ProfileSettingsPresenter presenter;

    public ProfileSettingsFirstObserver(ProfileSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The emitted value is ignored, and only the fact of success is acted on.
     */
    @Override
    public final void onNext(Object t) {
        ((ReportContract.ProfileSettingsView) this.presenter.getView()).hideDialog();
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((ReportContract.ProfileSettingsView) this.presenter.getView()).onError(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((ReportContract.ProfileSettingsView) this.presenter.getView()).showDialog();
    }
}
