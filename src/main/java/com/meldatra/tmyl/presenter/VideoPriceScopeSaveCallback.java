/*
 * Observer for the upload sent by VideoPriceScopePresenter.uploadPrice. Subscribing calls
 * hideProgress, and a successful emit calls showEmpty. A failure shows its message with showToast
 * rather than showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.PriceScopeSecondContract;

import io.reactivex.disposables.Disposable;

public final class VideoPriceScopeSaveCallback extends BaseObserver<Object> {
    final VideoPriceScopePresenter presenter;

    public VideoPriceScopeSaveCallback(VideoPriceScopePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((PriceScopeSecondContract.View2) this.presenter.getView()).showToast(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((PriceScopeSecondContract.View2) this.presenter.getView()).hideProgress();
    }

    /**
     * The emitted value is never read; any item counts as success.
     */
    @Override
    public final void onNext(Object obj) {
        ((PriceScopeSecondContract.View2) this.presenter.getView()).showEmpty();
    }
}
