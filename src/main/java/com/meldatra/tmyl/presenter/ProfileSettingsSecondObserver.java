/*
 * Observer that wraps a request in the view's loading state. Subscribing calls showLoading,
 * success calls hideLoading and ignores the emitted value, and failure passes the server message
 * to onReportFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.ReportContract;

public final class ProfileSettingsSecondObserver extends BaseObserver {
    final ProfileSettingsPresenter presenter;

    public ProfileSettingsSecondObserver(ProfileSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        ((ReportContract.ProfileSettingsView) this.presenter.getView()).hideLoading();
    }

    /**
     * Unlike ProfileSettingsFirstObserver, failures here go to onReportFailed rather than onError.
     */
    @Override
    public final void onFailure(ApiException exception) {
        ((ReportContract.ProfileSettingsView) this.presenter.getView()).onReportFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((ReportContract.ProfileSettingsView) this.presenter.getView()).showLoading();
    }
}
