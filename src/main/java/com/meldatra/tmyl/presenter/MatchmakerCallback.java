/*
 * Observer that passes a MatchmakerResponse to showMatchmaker on the LocationCheckInPresenter's
 * PopupNoticeContract view. Subscribing and failure do nothing, so a failed request leaves the
 * view unchanged, with nothing logged or shown.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.contract.PopupNoticeContract;

import io.reactivex.disposables.Disposable;

public final class MatchmakerCallback extends BaseObserver<MatchmakerResponse> {
    final LocationCheckInPresenter presenter;

    public MatchmakerCallback(LocationCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onFailure(ApiException exception) {
    }

    @Override
    public final void onNext(MatchmakerResponse matchmakerResponse) {
        ((PopupNoticeContract.View2) this.presenter.getView()).showMatchmaker((MatchmakerResponse) matchmakerResponse);
    }
}
