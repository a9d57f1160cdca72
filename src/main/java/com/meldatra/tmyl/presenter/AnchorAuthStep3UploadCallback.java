/*
 * Receives the OSS upload result for the compressed verification video. On success it writes the
 * uploaded object's name into the shared verify request. It then sends step 3 through the
 * presenter's model, tied to the view's lifecycle and observed by AnchorAuthStep3Observer. On
 * failure it shows the most specific error message it has.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;

final class AnchorAuthStep3UploadCallback implements OSSCompletedCallback {
    final VideoCompressPresenter presenter;
    final AnchorVerifyRequest verifyRequest;
    /**
     * This is the user-id-prefixed name built by AnchorAuthStep3UploadObserver, without the
     * "user/" folder that the upload key carries.
     */
    final String userFileName;

    AnchorAuthStep3UploadCallback(VideoCompressPresenter presenter, AnchorVerifyRequest verifyRequest, String userFileName) {
        this.presenter = presenter;
        this.verifyRequest = verifyRequest;
        this.userFileName = userFileName;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // This replaces the local file path that the request's video field held before upload. The
        // server then gets a name such as "42/compress_v.mp4" instead of a device path.
        verifyRequest.setVideo(userFileName);
        // The view must also be a LifecycleProvider, or this cast throws ClassCastException before
        // any request is sent.
        presenter.model.anchorVerifyStep3(verifyRequest)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView()))
                .subscribe(new AnchorAuthStep3Observer(presenter));
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // Local and network errors come without a ServiceException
        String message = serviceException != null ? serviceException.getMessage()
                : clientException != null ? clientException.getMessage() : null;
        // The message comes from the service error if there is one, else from the client error,
        // else it is null, which showError receives as is.
        presenter.getView().showError(message);
    }
}
