/*
 * OSS SDK completion callback for one file upload started by PhotoUploadObserver. On success it
 * registers the uploaded key with the server through the presenter model's photosAdd and hands the
 * reply to PhotoAddObserver. On failure it shows an error message on the view. It reaches the
 * presenter through the observer that created it.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.contract.MediaChoiceContract;

final class PhotoUploadCallback implements OSSCompletedCallback {
    final PhotoUploadObserver observer;
    /**
     * The key without the "user/" storage prefix, which is what photosAdd receives.
     */
    final String key;

    PhotoUploadCallback(PhotoUploadObserver observer, String key) {
        this.observer = observer;
        this.key = key;
    }

    @Override
    public final void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // Only one of the two exceptions is set, depending on where the failure happened
        String message = serviceException != null ? serviceException.getMessage()
                : (clientException != null ? clientException.getMessage() : null);
        ((MediaChoiceContract.MediaChoiceView) this.observer.presenter.getView()).onError(message);
    }

    @Override
    public final void onSuccess(OSSRequest request, OSSResult result) {
        PersonalMediaPresenter presenter = this.observer.presenter;

        // The add request is bound to the view cast as a LifecycleProvider, so the view must
        // implement it.
        presenter.model.photosAdd(new MediaKeyRequest(this.key))
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView()))
                .subscribe(new PhotoAddObserver(presenter));
    }
}
