/*
 * Observer tied to one row of the follow list and held with its MyFollowPresenter2. Subscribing
 * calls showUnfollowLoading, success passes the stored position to onUnfollowed, and failure
 * passes the server message to onUnfollowFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.MyFollowListContract;

public final class MyFollowPositionObserver extends BaseObserver {
    final MyFollowPresenter2 presenter;
    /**
     * Index of the row the request was made for, handed back unchanged on success.
     */
    final int position;

    public MyFollowPositionObserver(MyFollowPresenter2 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onNext(Object t) {
        MyFollowListContract.MyFollowListView view = this.presenter.getView();
        view.onUnfollowed(this.position);
    }

    @Override
    public final void onFailure(ApiException exception) {
        MyFollowListContract.MyFollowListView view = this.presenter.getView();
        view.onUnfollowFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        MyFollowListContract.MyFollowListView view = this.presenter.getView();
        view.showUnfollowLoading();
    }
}
