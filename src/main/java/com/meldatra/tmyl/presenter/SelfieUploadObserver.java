/*
 * Handles the OSS token response for the selfie and starts its upload. Subscribing shows progress,
 * a token error shows the message, and a token starts OssUploader with a SelfieUploadCallback that
 * sends step 4 once the upload succeeds.
 */
package com.meldatra.tmyl.presenter;

import android.support.v4.app.Fragment;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;

import java.io.File;

public final class SelfieUploadObserver extends BaseObserver<OssToken> {
    final SelfiePresenter presenter;
    /**
     * The callback shares this request; its selfie field must hold the local image path when
     * onNext runs.
     */
    final AnchorVerifyRequest request;

    public SelfieUploadObserver(SelfiePresenter presenter, AnchorVerifyRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public final void onNext(OssToken token) {
        AnchorVerifyRequest request = this.request;

        // Example: user id 42 and selfie "/data/cache/s.jpg" give fileName "42/s.jpg" and object
        // key "user/42/s.jpg".
        File avatar = new File(request.getSelfie());
        // The signed-in user's info must already be loaded in UserManager, or this throws
        // NullPointerException.
        String fileName = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + avatar.getName();
        String path = "user/" + fileName;

        // The view must be a Fragment for the Context cast; the callback keeps fileName, not the
        // full key.
        OssUploader.upload(((Fragment) presenter.getView()).getContext(), token, avatar, path, new SelfieUploadCallback(presenter, request, fileName));
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable b) {
        presenter.getView().showProgress();
    }
}
