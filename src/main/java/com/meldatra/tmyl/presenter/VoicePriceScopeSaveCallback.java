/*
 * Observer for a save request that reports to the VoicePriceScopePresenter's view. Subscribing
 * calls showSaveProgress, any emitted item counts as success and calls showEmpty, and a failure
 * shows its message with showToast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.PriceScopeContract;

import io.reactivex.disposables.Disposable;

public final class VoicePriceScopeSaveCallback extends BaseObserver<Object> {
    final VoicePriceScopePresenter presenter;

    public VoicePriceScopeSaveCallback(VoicePriceScopePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((PriceScopeContract.View2) this.presenter.getView()).showToast(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((PriceScopeContract.View2) this.presenter.getView()).showSaveProgress();
    }

    /**
     * The emitted value is never read.
     */
    @Override
    public final void onNext(Object obj) {
        ((PriceScopeContract.View2) this.presenter.getView()).showEmpty();
    }
}
