/*
 * Observer for an action on a single list item. It keeps that item's View and position.
 * Subscription calls showAvatar on the view, success calls onPageChanged with the position, and
 * failure shows the error message on the view through showGreetText.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.YfListContract;

import io.reactivex.disposables.Disposable;

public final class YfListPresenter$2 extends BaseObserver {
    final 		YfListPresenter presenter;
    final 		View view;
    /**
     * Only onNext uses the position. The view field serves the other two callbacks.
     */
    final 		int position;

   public YfListPresenter$2(YfListPresenter presenter, View view, int position) {
        this.presenter = presenter;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onNext(Object t) {
        YfListContract.YfListView yfListView = this.presenter.getView();
        int itemPosition = position;
        yfListView.onPageChanged(itemPosition);
    }

    @Override
    public final void onFailure(ApiException fault) {
        YfListContract.YfListView yfListView = presenter.getView();
        yfListView.showGreetText(view, fault.message);
    }

    @Override
    public final void onSubscribe(Disposable  d) {
        YfListContract.YfListView yfListView = presenter.getView();
        yfListView.showAvatar(view);
    }
}
