/*
 * Passes the room check result, cast to RoomCheckResponse, to the owning presenter's view. A
 * failure is only logged, so the view gets no callback when the request fails and keeps whatever
 * state it already had.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;

public final class HomePresenter$5 extends BaseObserver
{
    final HomePresenter presenter;

    public HomePresenter$5(final HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        this.presenter.getView().showRoomCheck((RoomCheckResponse)o);
    }

    @Override
    public final void onFailure(final ApiException ex) {
        com.orhanobut.logger.Logger.e(ex.message);
    }
}
