/*
 * Delivers a theme list result to an AvatarUploadPresenter's view, or shows the failure message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class ThemeListObserver extends BaseObserver {

    final AvatarUploadPresenter presenter;

    public ThemeListObserver(AvatarUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // The result must be a list with a String at index 0 and a List at index 1, passed on in
        // that order; a shorter list throws IndexOutOfBoundsException.
        List list = (List) o;
        presenter.getView().showThemeList((String) list.get(0), (List) list.get(1));
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showMessage(e.message);
    }
}
