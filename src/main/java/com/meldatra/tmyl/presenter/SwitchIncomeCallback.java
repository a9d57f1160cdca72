/*
 * Observer for switching talent income. Progress shows on subscribe. The Boolean the server
 * returns is stored as the user's enableTalentIncome and persisted before progress is hidden. A
 * failure shows the error and leaves the stored flag alone.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.UserManager;
import io.reactivex.disposables.Disposable;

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
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(Boolean o) {
        UserManager.InstanceHolder.getInstance().userInfo.setEnableTalentIncome(o);
        UserManager.InstanceHolder.getInstance().persistUser();
        presenter.getView().hideProgress();
    }
}
