package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.contract.PopupNoticeContract;

import io.reactivex.disposables.Disposable;

/**
 * Shows the check-in result. Nothing happens on start, and a failure reaches the view through
 * showError.
 */
public final class LocationCheckInCallback extends BaseObserver<CheckInResponse> {
    final LocationCheckInPresenter presenter;

    public LocationCheckInCallback(LocationCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((PopupNoticeContract.View2) this.presenter.getView()).showError(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(CheckInResponse checkInResponse) {
        ((PopupNoticeContract.View2) this.presenter.getView()).showCheckIn((CheckInResponse) checkInResponse);
    }
}
