package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class AnchorCommentObserver extends BaseObserver {

    private final AudioRecordPresenter2 presenter;

    public AnchorCommentObserver(AudioRecordPresenter2 audioRecordPresenter) {
        presenter = audioRecordPresenter;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showToast(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().hideProgress();
    }

    @Override
    public void onNext(Object o) {
        presenter.getView().showEmpty();
    }
}
