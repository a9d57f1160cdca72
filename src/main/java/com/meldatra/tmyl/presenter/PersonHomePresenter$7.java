/*
 * Observer for PersonHomePresenter.loadMatchmaker. Subscribing calls showEmptyState on the view.
 * The MatchmakerResponse goes to showMatchmaker, and a failure message goes to onMomentFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.contract.PersonHomeContract;

import io.reactivex.disposables.Disposable;

public final class PersonHomePresenter$7 extends BaseObserver {
    final PersonHomePresenter presenter;

    public PersonHomePresenter$7(PersonHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        // The observer is raw, so this cast depends on matchMaker() emitting a MatchmakerResponse.
        // Any other type throws ClassCastException here.
        MatchmakerResponse matchmakerResponse = (MatchmakerResponse) object;
        ((PersonHomeContract.PersonHomeView) presenter.getView()).showMatchmaker(matchmakerResponse);
    }

    @Override
    public final void onFailure(ApiException e) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).onMomentFailed(e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).showEmptyState();
    }
}
