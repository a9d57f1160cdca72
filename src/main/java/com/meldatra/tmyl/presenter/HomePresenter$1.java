/*
 * Handles the result of the daily check-in detail request. Each emitted value is cast to
 * DailyCheckInDetailResponse and given to the owning presenter's view. A failure passes only its
 * message to the view's onCheckInError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;

public final class HomePresenter$1 extends BaseObserver {
    final HomePresenter presenter;

    public HomePresenter$1(final HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        presenter.getView().showCheckInDetail((DailyCheckInDetailResponse)o);
    }

    @Override
    public final void onFailure(final ApiException ex) {
        presenter.getView().onCheckInError(ex.message);
    }
}
