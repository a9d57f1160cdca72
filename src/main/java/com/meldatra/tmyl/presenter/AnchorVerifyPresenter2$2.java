/*
 * Callback for the voice file upload. On success it replaces the request's voice field, which held
 * the local path, with the uploaded user-id/file-name key. It then sends the request through the
 * step-5 model call bound to the view's fragment lifecycle, and AnchorVerifyPresenter2$3 observes
 * the result. On failure it shows the OSS error text.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.model.AnchorVerifyStep5Presenter;

final class AnchorVerifyPresenter2$2 implements OSSCompletedCallback {
    final AnchorVerifyPresenter2 this$0;
    final String val$fileName;
    final AnchorVerifyRequest val$request;

    AnchorVerifyPresenter2$2(AnchorVerifyPresenter2 anchorVerifyPresenter2, AnchorVerifyRequest anchorVerifyRequest, String str) {
        this.this$0 = anchorVerifyPresenter2;
        this.val$request = anchorVerifyRequest;
        this.val$fileName = str;
    }

    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        // 网络等客户端错误时 serviceException 为空
        String message = serviceException != null ? serviceException.getMessage()
                : clientException != null ? clientException.getMessage() : null;
        // The service error is preferred over the client error; if both are null, showError
        // receives null.
        this.this$0.getView().showError(message);
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult resultCode) {
        // This changes the caller's request object in place, so reading getVoice() afterwards
        // returns the key rather than the local path.
        this.val$request.setVoice(this.val$fileName);
        ((AnchorVerifyStep5Presenter) this.this$0.model).anchorVerifyStep5(this.val$request).compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) this.this$0.getView())).subscribe(new AnchorVerifyPresenter2$3(this.this$0));
    }
}
