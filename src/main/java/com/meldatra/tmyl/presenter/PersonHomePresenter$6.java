/*
 * Observer for PersonHomePresenter.greet. It carries the View the greet started from, so every
 * view callback can target that control. Subscribing calls greetStart and success calls
 * greetSuccess. A failure passes that View together with the API message to showAvatar.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.PersonHomeContract;

import io.reactivex.disposables.Disposable;

public final class PersonHomePresenter$6 extends BaseObserver {
    final PersonHomePresenter presenter;
    /**
     * The View passed to greet, handed back unchanged in each callback.
     */
    final View view;

    public PersonHomePresenter$6(PersonHomePresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onFailure(ApiException e) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).showAvatar(view, e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).greetStart(view);
    }

    @Override
    public final void onNext(Object object) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).greetSuccess(view);
    }
}
