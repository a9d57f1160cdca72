/*
 * Observer for PersonHomePresenter.block. On success the view is asked to refresh the user info,
 * and the emitted value itself is ignored. A failure passes the API message to showOperationError.
 * Subscribing leaves the view untouched.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.PersonHomeContract;

import io.reactivex.disposables.Disposable;

public final class PersonHomePresenter$3 extends BaseObserver {
    final PersonHomePresenter presenter;

    public PersonHomePresenter$3(PersonHomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException e) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).showOperationError(e.message);
    }

    @Override
    public final void onNext(Object object) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).refreshUserInfo();
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
