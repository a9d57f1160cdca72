package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.UserManager;
import io.a.b.b_2;

/**
 * Applies the talent income switch result returned by the server.
 */
public final class SwitchIncomeCallback extends BaseObserver<Boolean> {
    private final TalentIncomePresenter presenter;

    public SwitchIncomeCallback(TalentIncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public void a(b_2 d) {
        presenter.getView().showProgress();
    }

    @Override
    public void V(Boolean o) {
        // The local flag is set from the server's Boolean rather than the requested value, then
        // persisted.
        UserManager.SingletonHolder.getInstance().userInfo.setEnableTalentIncome(o);
        UserManager.SingletonHolder.getInstance().persistUser();
        presenter.getView().hideProgress();
    }
}
