/*
 * Handles the OSS token response for the recorded video and starts its upload. Subscribing shows
 * progress, a token error shows the message, and a token starts OssUploader with a
 * VideoUploadCallback that sends step 3 once the upload succeeds.
 */
package com.meldatra.tmyl.presenter;

import android.support.v4.app.Fragment;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;

import java.io.File;

public final class VideoUploadObserver extends BaseObserver<OssToken> {
    final VideoRecordPresenter presenter;

    public VideoUploadObserver(VideoRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public final void onNext(OssToken token) {
        // The presenter's shared request must hold the local video path at this point; the
        // callback later overwrites it with the uploaded name.
        String videoPath = presenter.anchorVerifyRequest.getVideo();
        File avatar = new File(videoPath);
        // Example: user id 42 and "/x/cache/RecordVideo/record_v.mp4" give fileName
        // "42/record_v.mp4" and key "user/42/record_v.mp4".
        String fileName = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + avatar.getName();
        String path = "user/" + fileName;

        // The view must be a Fragment to supply the Context.
        OssUploader.upload(((Fragment) presenter.getView()).getContext(), token, avatar, path, new VideoUploadCallback(presenter, fileName));
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable b) {
        presenter.getView().showProgress();
    }
}
