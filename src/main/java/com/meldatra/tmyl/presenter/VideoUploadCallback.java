/*
 * Receives the OSS upload result for the recorded verification video. On success it writes the
 * uploaded name into the presenter's shared request and sends step 3 through a service built by
 * ApiRetrofitFactory, observed by VideoVerifyStep3Observer. On failure it shows the most specific
 * error text available.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

final class VideoUploadCallback implements OSSCompletedCallback {
    final VideoRecordPresenter presenter;
    /**
     * This is the user-id-prefixed name from VideoUploadObserver, without the "user/" folder of
     * the object key.
     */
    final String userFileName;

    VideoUploadCallback(VideoRecordPresenter presenter, String userFileName) {
        this.presenter = presenter;
        this.userFileName = userFileName;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // The video field held the local path that VideoUploadObserver read; it now holds the
        // uploaded name, for example "42/record_v.mp4".
        presenter.anchorVerifyRequest.setVideo(userFileName);

        // Step 3 goes straight through the SAPI service here rather than a presenter model. The
        // view must be a LifecycleProvider for the cast.
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).anchorVerifyStep3(presenter.anchorVerifyRequest)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView()))
                .subscribe(new VideoVerifyStep3Observer(presenter));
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
