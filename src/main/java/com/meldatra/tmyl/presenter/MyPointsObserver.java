/*
 * Observer that fills a MyPointsView through its MyPointsPresenter. Subscribing calls showLoading,
 * a MyPointsResponse goes to showPoints, and a failure's server message goes to
 * onPointsLoadFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.contract.MyPointsContract;

public final class MyPointsObserver extends BaseObserver {
    final MyPointsPresenter presenter;

    public MyPointsObserver(MyPointsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        // The cast requires the observed request to emit a MyPointsResponse, or onNext throws
        // ClassCastException.
        MyPointsResponse response = (MyPointsResponse) t;
        ((MyPointsContract.MyPointsView) this.presenter.getView()).showPoints(response);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MyPointsContract.MyPointsView) this.presenter.getView()).onPointsLoadFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((MyPointsContract.MyPointsView) this.presenter.getView()).showLoading();
    }
}
