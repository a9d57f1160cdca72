/*
 * Handles the OSS token response for the compressed verification video and starts its upload.
 * onSubscribe shows progress, and a token error shows the message. A token starts OssUploader with
 * an AnchorAuthStep3UploadCallback, which goes on to the step-3 request.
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

public final class AnchorAuthStep3UploadObserver extends BaseObserver<OssToken> {
    final VideoCompressPresenter presenter;
    /**
     * The callback shares this request; its video field must hold the local file path when onNext
     * runs.
     */
    final AnchorVerifyRequest request;

    public AnchorAuthStep3UploadObserver(VideoCompressPresenter presenter, AnchorVerifyRequest request) {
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

        // Example: user id 42 and video "/data/cache/compress_v.mp4" give fileName
        // "42/compress_v.mp4" and object key "user/42/compress_v.mp4".
        File avatar = new File(request.getVideo());
        // The signed-in user's info must be loaded in UserManager, or this throws
        // NullPointerException.
        String fileName = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + avatar.getName();
        String path = "user/" + fileName;

        // The view must be a Fragment to supply the Context; the callback gets fileName, not the
        // full key with the "user/" folder.
        OssUploader.upload(((Fragment) presenter.getView()).getContext(), token, avatar, path, new AnchorAuthStep3UploadCallback(presenter, request, fileName));
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable b) {
        presenter.getView().showProgress();
    }
}
