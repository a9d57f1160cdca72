/*
 * Starts a moment publish once an OSS token arrives. Progress shows on subscribe, and then a copy
 * of the chosen media goes to the presenter's upload chain. A failure to get the token shows its
 * error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.response.OssToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public final class MomentPublishObserver extends BaseObserver {

    final MomentPublishPresenter presenter;
    final List mediaList;
    final PublishMomentRequest request;

    public MomentPublishObserver(final MomentPublishPresenter presenter, final List mediaList, final PublishMomentRequest request) {
        this.presenter = presenter;
        this.mediaList = mediaList;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(Object o) {
        OssToken ossToken = (OssToken) o;
        // Drops media recorded by an earlier attempt, because uploadMediaAndPublish appends each
        // uploaded item to screenShot and publishes that list.
        presenter.screenShot.clear();
        final List<MediaChoseBean> currentChose = new ArrayList<>();
        // A fresh list is passed because the upload chain removes items from it as it goes, which
        // leaves this observer's list untouched; the raw list is assumed to hold MediaChoseBean
        // items.
        currentChose.addAll((List<MediaChoseBean>) mediaList);
        presenter.uploadMediaAndPublish(request, ossToken, currentChose);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }
}
