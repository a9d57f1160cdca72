package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.UserManager;
import io.a.b.b_2;

/**
 * Stores the new sentence locally only after the server call succeeds.
 */
public final class SentenceObserver extends BaseObserver<Object> {
    private final SentencePresenter presenter;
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
    public void a(b_2 d) {
        presenter.getView().showProgress();
    }

    @Override
    public void V(Object o) {
        // Uses the content captured at construction, then persists the user so the local copy
        // matches what was sent.
        UserManager.SingletonHolder.getInstance().userInfo.setSentence(content);
        UserManager.SingletonHolder.getInstance().persistUser();
        presenter.getView().hideProgress();
    }
}
