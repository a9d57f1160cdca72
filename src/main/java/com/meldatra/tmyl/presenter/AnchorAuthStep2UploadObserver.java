/*
 * Receives an upload token and starts the presenter's photo upload chain with it. On subscribe the
 * view shows progress. When a token arrives, the presenter's collected photos are cleared and a
 * copy of the chosen media is passed to uploadPhotos. A failure shows the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.OssToken;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class AnchorAuthStep2UploadObserver extends BaseObserver<OssToken> {
    private final AnchorVerifyPresenter presenter;
    private final List<MediaChoseBean> mediaList;

    public AnchorAuthStep2UploadObserver(AnchorVerifyPresenter presenter, List<MediaChoseBean> mediaList) {
        this.presenter = presenter;
        this.mediaList = mediaList;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(OssToken o) {
        presenter.photos.clear();
        // uploadPhotos removes items from the list as it works, so it gets a copy and mediaList
        // keeps its contents.
        List<MediaChoseBean> list = new ArrayList<>();
        list.addAll(mediaList);
        presenter.uploadPhotos(o, list);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }
}
