/*
 * Handles a profile save request for ProfileUpdatePresenter. Progress shows on subscribe, and a
 * failure goes to the view's nickname error. A result logs the user out through UserManager before
 * progress is hidden.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.disposables.Disposable;

public final class ProfileSaveObserver extends BaseObserver {

    final ProfileUpdatePresenter presenter;

    public ProfileSaveObserver(ProfileUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showNickError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(Object o) {
        UserManager userManager = UserManager.InstanceHolder.getInstance();
        // the view is fetched here but its result is not used
        presenter.getView();
        // Logout happens for any emitted result; the value itself is never read.
        userManager.logout();
        presenter.getView().hideProgress();
    }
}
