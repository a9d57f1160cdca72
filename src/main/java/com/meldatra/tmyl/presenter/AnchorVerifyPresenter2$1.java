/*
 * Observer for an OssToken request that starts the voice upload for verification. It shows
 * progress on subscribe and shows the API error on failure. When the token arrives it uploads the
 * file at the request's voice path under "user/" plus the user id and file name. It then passes
 * the request, and the key without that prefix, to AnchorVerifyPresenter2$2.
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

import io.reactivex.disposables.Disposable;

public final class AnchorVerifyPresenter2$1 extends BaseObserver<OssToken> {
    final AnchorVerifyPresenter2 this$0;
    final AnchorVerifyRequest val$anchorVerifyRequest;

    public AnchorVerifyPresenter2$1(AnchorVerifyPresenter2 anchorVerifyPresenter2, AnchorVerifyRequest anchorVerifyRequest) {
        this.this$0 = anchorVerifyPresenter2;
        this.val$anchorVerifyRequest = anchorVerifyRequest;
    }

    @Override
    public void onNext(OssToken ossToken) {
        OssToken ossToken2 = ossToken;
        // getVoice() must hold a local file path at this point; AnchorVerifyPresenter2$2 later
        // overwrites it with the uploaded name.
        File file = new File(this.val$anchorVerifyRequest.getVoice());
        String str = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        // The view is cast to Fragment only to get a Context for the uploader.
        OssUploader.upload(((Fragment) this.this$0.getView()).getContext(), ossToken2, file, "user/" + str, new AnchorVerifyPresenter2$2(this.this$0, this.val$anchorVerifyRequest, str));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.this$0.getView().showProgress();
    }

    @Override
    public void onFailure(ApiException apiException) {
        this.this$0.getView().showError(apiException.message);
    }
}
