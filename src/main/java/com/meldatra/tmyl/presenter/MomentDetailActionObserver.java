/*
 * Observer for the delete request that MomentDetailPresenter.deleteMoment sends. On success it
 * tells the detail view it is now empty, and on failure it passes the server message to onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.MomentDetailContract;

public final class MomentDetailActionObserver extends BaseObserver {
    final MomentDetailPresenter presenter;

    public MomentDetailActionObserver(MomentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        ((MomentDetailContract.MomentDetailView) this.presenter.getView()).onEmpty();
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MomentDetailContract.MomentDetailView) this.presenter.getView()).onError(exception.message);
    }

    /**
     * Subscribing does nothing here, so this request puts up no loading or refresh state on the
     * view.
     */
    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) { }
}
