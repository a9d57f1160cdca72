/*
 * Observer that fills a MyLevelView through its MyLevelPresenter. Subscribing calls showLoading, a
 * MyLevelResponse goes to showLevel, and a failure's server message goes to onLevelLoadFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;

public final class MyLevelObserver extends BaseObserver {
    final MyLevelPresenter presenter;

    public MyLevelObserver(MyLevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        // The cast requires the observed request to emit a MyLevelResponse, or onNext throws
        // ClassCastException.
        MyLevelResponse response = (MyLevelResponse) t;
        ((MyLevelContract.MyLevelView) this.presenter.getView()).showLevel(response);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MyLevelContract.MyLevelView) this.presenter.getView()).onLevelLoadFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((MyLevelContract.MyLevelView) this.presenter.getView()).showLoading();
    }
}
