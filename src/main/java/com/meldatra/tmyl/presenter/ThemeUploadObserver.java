/*
 * Uploads one file for an AvatarUploadPresenter once an OSS token arrives. Progress shows on
 * subscribe. With the token, the file goes to OSS under the current user's folder, and the view is
 * then called with the stored name on success or with the error message on failure. A failure to
 * get the token shows its message the same way.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;

import java.io.File;

import io.reactivex.disposables.Disposable;

public final class ThemeUploadObserver extends BaseObserver {

    final AvatarUploadPresenter presenter;
    final File file;

    public ThemeUploadObserver(AvatarUploadPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }

    @Override
    public void onNext(Object o) {
        OssToken ossToken = (OssToken) o;
        // e.g. user 42 and photo.png give 42/photo.png, stored under user/42/photo.png, and the
        // shorter name is what the view receives; userInfo is read without a null check, so a
        // logged-in user's info must be present.
        final String name = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        String path = "user/" + name;
        // The view is cast to Context for the upload, so it must be one.
        OssUploader.upload((Context) presenter.getView(), ossToken, file, path, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                presenter.getView().showSaveError(name);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                // a local failure such as a network error comes without a service exception
                presenter.getView().showError(serviceException != null
                        ? serviceException.getMessage() : clientException.getMessage());
            }
        });
    }
}
