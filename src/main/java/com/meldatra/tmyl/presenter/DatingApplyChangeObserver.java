/*
 * Observes a dating-apply change request for DatingDetailPresenter. On success it broadcasts a
 * DatingApplyChangeEvent and then notifies the view; failure goes to the view as a report error.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.theme.EventBusHelper;
import com.meldatra.tmyl.bean.rxbus.DatingApplyChangeEvent;

import io.reactivex.disposables.Disposable;

public final class DatingApplyChangeObserver extends BaseObserver<Object> {

    final DatingDetailPresenter presenter;

    public DatingApplyChangeObserver(DatingDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onReportFailed(e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getView().hideLoading();
    }

    @Override
    public void onNext(Object obj) {
        // The event goes out through EventBusHelper before the view callback, so other subscribers
        // learn of the change even if this view does nothing with it.
        EventBusHelper.post(new DatingApplyChangeEvent());
        presenter.getView().onEmpty();
    }
}
