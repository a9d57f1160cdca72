/*
 * Completion callback for the OSS upload started by OssTokenObserver. On success it stores the
 * uploaded object's key on the shared request and sends the request through the presenter's
 * VoiceSignatureModel, leaving SignatureUpdateObserver to handle the reply. On failure it reports
 * a message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.model.VoiceSignatureModel;

final class OssUploadCallback implements OSSCompletedCallback {

    final OssTokenObserver observer;
    /**
     * Key without the user/ prefix that the upload path used.
     */
    final String key;

    OssUploadCallback(OssTokenObserver ossTokenObserver, String str) {
        this.observer = ossTokenObserver;
        this.key = str;
    }

    @Override
    public final void onFailure(OSSRequest request, ClientException client, ServiceException service) {
        // 本地错误时 service 为空
        String message = service != null ? service.getMessage() : (client != null ? client.getMessage() : null);
        ((VoicesignaturesContract.VoiceSignaturesView) this.observer.presenter.getView()).onUpdateFailed(message);
    }

    @Override
    public final void onSuccess(OSSRequest request, OSSResult oSSResult) {
        // The key is written before the request is sent because the request is the same object
        // that OssTokenObserver holds, and the update call reads it from there.
        this.observer.request.setKey(this.key);
        VoiceSignaturePresenter presenter = this.observer.presenter;
        VoiceSignatureRequest signatureRequest = this.observer.request;

        ((VoiceSignatureModel) presenter.model).updateRandomVoiceSignature(signatureRequest)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) presenter.getView()))
                .subscribe(new SignatureUpdateObserver(presenter));
    }
}
