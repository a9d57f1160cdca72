/*
 * Observer holding a MomentListPresenter and a list position. Success tells the MomentListView
 * that this position changed, failure passes the server message to onLikeFailed, and subscribing
 * does nothing.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.MomentListContract;

public final class MomentPositionObserver extends BaseObserver {
    final MomentListPresenter presenter;
    /**
     * Fixed at construction, so one observer instance reports on exactly one item.
     */
    final int position;

    public MomentPositionObserver(MomentListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onNext(Object t) {
        ((MomentListContract.MomentListView) this.presenter.getView()).onPageChanged(this.position);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MomentListContract.MomentListView) this.presenter.getView()).onLikeFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) { }
}
