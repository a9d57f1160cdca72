/*
 * Observer that hands an UpdateBean to showUpdate on the PopupNoticeContract view of the
 * LocationCheckInPresenter it was built with. Subscribing does nothing, so no progress is shown
 * while the request runs.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.PopupNoticeContract;

import io.reactivex.disposables.Disposable;

/**
 * Shows update info on success. A failure goes only to Logger.e, so the user sees nothing.
 */
public final class UpdateCallback extends BaseObserver<UpdateBean> {
    final LocationCheckInPresenter presenter;

    public UpdateCallback(LocationCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        Logger.e(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    /**
     * The view is fetched from the presenter when the result arrives, not when the callback is
     * built.
     */
    @Override
    public final void onNext(UpdateBean updateBean) {
        ((PopupNoticeContract.View2) this.presenter.getView()).showUpdate((UpdateBean) updateBean);
    }
}
