/*
 * Receives the OSS upload result for the verification selfie. On success it writes the uploaded
 * name into the shared verify request and sends step 4 through the presenter's model, tied to the
 * view's lifecycle and observed by SelfieObserver. On failure it shows the most specific error
 * text available.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;

final class SelfieUploadCallback implements OSSCompletedCallback {
    final SelfiePresenter presenter;
    final AnchorVerifyRequest verifyRequest;
    /**
     * This is the user-id-prefixed name from SelfieUploadObserver, without the "user/" folder that
     * is part of the upload key.
     */
    final String userFileName;

    SelfieUploadCallback(SelfiePresenter presenter, AnchorVerifyRequest verifyRequest, String userFileName) {
        this.presenter = presenter;
        this.verifyRequest = verifyRequest;
        this.userFileName = userFileName;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // The selfie field held the local file path until now; the server receives the uploaded
        // name such as "42/selfie.jpg" instead.
        verifyRequest.setSelfie(userFileName);
        // The view must also be a LifecycleProvider, or this cast throws ClassCastException and
        // step 4 is never sent.
        presenter.model.anchorVerifyStep4(verifyRequest)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView()))
                .subscribe(new SelfieObserver(presenter));
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // Local and network errors come without a ServiceException
        String message = serviceException != null ? serviceException.getMessage()
                : clientException != null ? clientException.getMessage() : null;
        // The service message wins over the client message; if neither exception is present,
        // showError receives null.
        presenter.getView().showError(message);
    }
}
