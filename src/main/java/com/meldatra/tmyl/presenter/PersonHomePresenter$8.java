/*
 * Observer for PersonHomePresenter.saveRemark. It holds the RemarkRequest so the remark text that
 * was sent can be handed back to the view. On success the server's value is ignored and
 * request.getRemark() goes to onLikeFailed. A failure message goes to onSignatureFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.contract.PersonHomeContract;

import io.reactivex.disposables.Disposable;

public final class PersonHomePresenter$8 extends BaseObserver {
    final PersonHomePresenter presenter;
    /**
     * The request that was sent; only its remark text is read.
     */
    final RemarkRequest request;

    public PersonHomePresenter$8(PersonHomePresenter presenter, RemarkRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void onFailure(ApiException e) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).onSignatureFailed(e.message);
    }

    @Override
    public final void onNext(Object object) {
        ((PersonHomeContract.PersonHomeView) presenter.getView()).onLikeFailed(request.getRemark());
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
