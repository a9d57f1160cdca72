package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.n.a.e_2;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.PopupNoticeContract;

import io.a.b.b_2;

/**
 * Shows update info on success. A failure goes only to e_2.e, so the user sees nothing.
 */
public final class UpdateCallback extends BaseObserver<UpdateBean> {
    final LocationCheckInPresenter presenter;

    public UpdateCallback(LocationCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        e_2.e(exception.message);
    }

    @Override
    public final void onStart(b_2 disposable) {
    }

    @Override
    public final void onSuccess(UpdateBean updateBean) {
        ((PopupNoticeContract.View2) this.presenter.getView()).showUpdate((UpdateBean) updateBean);
    }
}
