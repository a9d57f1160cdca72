/*
 * Observer for MomentsPresenter.praiseMoment. It disables the tapped View while the praise request
 * is in flight and enables it again on success or failure. Success tells the feed view which
 * position changed, and failure passes the message to onRefreshFailed.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.MomentFeedContract;

public final class MomentLikeObserver extends BaseObserver {
    final MomentsPresenter presenter;
    final View view;
    final int position;

    public MomentLikeObserver(MomentsPresenter presenter, View view, int position) {
        this.presenter = presenter;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onNext(Object t) {
        this.view.setClickable(true);
        ((MomentFeedContract.MomentFeedView) this.presenter.getView()).onPageChanged(this.position);
    }

    @Override
    public final void onFailure(ApiException exception) {
        this.view.setClickable(true);
        ((MomentFeedContract.MomentFeedView) this.presenter.getView()).onRefreshFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Blocking clicks here stops repeat taps from sending a second praise for the same item
        // before this one ends.
        this.view.setClickable(false);
    }
}
