/*
 * Observer for MomentDetailPresenter.praiseMoment. It hands the returned PraiseBean to the detail
 * view's showPraise, or the error message to onPraiseFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentDetailContract;

public final class MomentDetailPraiseObserver extends BaseObserver {
    final MomentDetailPresenter presenter;

    public MomentDetailPraiseObserver(MomentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        PraiseBean bean = (PraiseBean) t;
        ((MomentDetailContract.MomentDetailView) this.presenter.getView()).showPraise(bean);
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MomentDetailContract.MomentDetailView) this.presenter.getView()).onPraiseFailed(exception.message);
    }

    /**
     * Subscribing calls hideLoading, so any loading indicator is cleared as the praise request
     * starts.
     */
    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((MomentDetailContract.MomentDetailView) this.presenter.getView()).hideLoading();
    }
}
