package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.a.b.b_2;

/**
 * Observer for a check-in call. Errors appear as a toast, and success switches the view to its
 * empty state.
 */
public final class CheckInCallback extends BaseObserver<Object> {
    private final CheckInPresenter presenter;

    public CheckInCallback(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showToast(e.message);
    }

    @Override
    public void a(b_2 d) {
        presenter.getView().hideProgress();
    }

    @Override
    public void V(Object o) {
        presenter.getView().showEmpty();
    }
}
