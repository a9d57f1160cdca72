/*
 * Observer for MomentDetailPresenter.commentMoment. It calls the view's onRefresh when the request
 * is subscribed and hands the returned MomentBean to showMomentUpdate on success. On failure it
 * reports the message, but first sends the user to the coin purchase page when the server code
 * says coins are too few.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentDetailContract;
import com.meldatra.tmyl.hybrid.BrowserNavigator;

public final class MomentDetailCommentObserver extends BaseObserver {
    final MomentDetailPresenter presenter;

    public MomentDetailCommentObserver(MomentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        MomentBean bean = (MomentBean) t;
        MomentDetailContract.MomentDetailView view = this.presenter.getView();
        view.showMomentUpdate(bean);
    }

    @Override
    public final void onFailure(ApiException exception) {
        MomentDetailContract.MomentDetailView view = this.presenter.getView();
        // The buy-coin page needs a Context, so the view must also be a Context or this cast
        // throws ClassCastException. onCommentFailed still runs afterwards, whether or not the
        // page was opened.
        if (exception.code == SAPI.STATUS_COINS_TOO_FEW) {
            BrowserNavigator.openBuyCoin((Context) view, PayEntry.COMMENT_MOMENT);
        }
        view.onCommentFailed(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        MomentDetailContract.MomentDetailView view = this.presenter.getView();
        view.onRefresh();
    }
}
