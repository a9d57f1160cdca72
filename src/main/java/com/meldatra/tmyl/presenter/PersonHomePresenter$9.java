/*
 * Observer for PersonHomePresenter.likeVoiceSignature. Subscribing calls showNetworkError. The
 * emitted Integer goes to showCoinCount, and a failure message goes to onGreetFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.PersonHomeContract;

import io.reactivex.disposables.Disposable;

public final class PersonHomePresenter$9 extends BaseObserver {
    final PersonHomePresenter presenter;

    public PersonHomePresenter$9(PersonHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        // The observer is raw, so this cast depends on voiceSignatureLike emitting an Integer.
        Integer coinCount = (Integer) object;
        ((PersonHomeContract.PersonHomeView) presenter.getView()).showCoinCount(coinCount);
    }

    @Override
    public final void onFailure(ApiException e) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).onGreetFailed(e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).showNetworkError();
    }
}
