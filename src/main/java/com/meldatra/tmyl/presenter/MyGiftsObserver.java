/*
 * Observer that fills a MyGiftsView through its MyGiftsPresenter. Subscribing calls showLoading, a
 * MyGiftsResponse goes to showGifts, and a failure's server message goes to onGiftsLoadFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;

public final class MyGiftsObserver extends BaseObserver {
    final MyGiftsPresenter presenter;

    public MyGiftsObserver(MyGiftsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        // The unchecked cast means the observed request must emit a MyGiftsResponse, or onNext
        // throws ClassCastException.
        MyGiftsResponse response = (MyGiftsResponse) t;
        ((MyGiftsContract.MyGiftsView) this.presenter.getView()).showGifts(response);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MyGiftsContract.MyGiftsView) this.presenter.getView()).onGiftsLoadFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((MyGiftsContract.MyGiftsView) this.presenter.getView()).showLoading();
    }
}
