/*
 * Observer for a request about a single row of the home list. It carries that row's View and
 * position so each callback can update that row. Subscription calls greetStart, success calls
 * showItemState with the position, and failure shows the error message on the same view through
 * showGreetText.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.HomeContract;

import io.reactivex.disposables.Disposable;

public final class FindPresenter$3 extends BaseObserver {

    final 		FindPresenter presenter;
    final 		View view;
    /**
     * Only onNext reads the position. The other callbacks need only the view.
     */
    final 		int position;

   public FindPresenter$3(FindPresenter presenter, View view, int position) {
        this.presenter = presenter;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onNext(Object t) {
        HomeContract.HomeView homeView = presenter.getView();
        int itemPosition = this.position;
        homeView.showItemState(view, itemPosition);
    }

    @Override
    public final void onFailure(ApiException fault) {
        HomeContract.HomeView homeView = presenter.getView();
        homeView.showGreetText(view, fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        HomeContract.HomeView homeView = presenter.getView();
        homeView.greetStart(view);
    }
}
