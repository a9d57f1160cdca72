/*
 * Observer for saving the user's sentence. On success it writes the submitted content into the
 * cached user info and persists it before hiding progress. On failure the local copy stays
 * unchanged and the error is shown.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.UserManager;
import io.reactivex.disposables.Disposable;

public final class SentenceObserver extends BaseObserver<Object> {
    private final SentencePresenter presenter;
    /**
     * The text that was sent. It is applied locally only after the server accepts it.
     */
    private final String content;

    public SentenceObserver(SentencePresenter presenter, String content) {
        this.presenter = presenter;
        this.content = content;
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
    public void onNext(Object o) {
        UserManager.InstanceHolder.getInstance().userInfo.setSentence(content);
        UserManager.InstanceHolder.getInstance().persistUser();
        presenter.getView().hideProgress();
    }
}
