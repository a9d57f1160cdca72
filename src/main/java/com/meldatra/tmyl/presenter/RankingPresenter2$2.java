/*
 * Observer for a follow request tied to one list item. On subscribe it tells the view a follow has
 * started for that item's View. On success it asks the view to show the item at val$position as
 * selected, and on failure it binds the error message to the item's View.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class RankingPresenter2$2 extends BaseObserver<Object> {
    final RankingPresenter2 this$0;
    final View val$view;
    final int val$position;

    public RankingPresenter2$2(RankingPresenter2 rankingPresenter2, View view, int i) {
        this.this$0 = rankingPresenter2;
        this.val$view = view;
        this.val$position = i;
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        this.this$0.getView().followStart(this.val$view);
    }

    @Override
    public void onNext(final Object o) {
        this.this$0.getView().showItemSelected(this.val$view, this.val$position);
    }

    @Override
    public void onFailure(final ApiException ex) {
        this.this$0.getView().bindItem(this.val$view, ex.message);
    }

}
