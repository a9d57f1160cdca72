/*
 * Observer for the OSS token request made by RegisterPresenter.uploadAvatar. With the token it
 * uploads the avatar through OssUploader under a key built from the file name, and
 * RegisterPresenter$3$1 handles completion. Subscribing hides progress, and a failure shows the
 * API message as a toast. The request, login type, URL and file are carried forward so the upload
 * callback can call saveRegistration.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.helper.OssUploader;

import io.reactivex.disposables.Disposable;

import java.io.File;

final class RegisterPresenter$3 extends BaseObserver {
    final RegisterPresenter presenter;
    final File avatarFile;
    final SaveRegRequest request;
    final String loginType;
    final String avatarUrl;

    RegisterPresenter$3(RegisterPresenter presenter, File avatarFile,
                        SaveRegRequest request, String loginType, String avatarUrl) {
        super();
        this.presenter = presenter;
        this.avatarFile = avatarFile;
        this.request = request;
        this.loginType = loginType;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final void onNext(Object object) {
        OssToken ossToken = (OssToken) object;
        // For a file named "123.jpg", fileKey is "regAvatar/123.jpg" and the object key is
        // "user/regAvatar/123.jpg". Two files with the same name map to the same object.
        final String fileKey = "regAvatar/" + avatarFile.getName();
        String objectKey = "user/" + fileKey;
        // The current activity serves as the upload context.
        OssUploader.upload(AppManager.getInstance().currentActivity(),
                ossToken, avatarFile, objectKey, new RegisterPresenter$3$1(this, fileKey));
    }

    @Override
    public final void onFailure(ApiException e) {
        presenter.getView().showToast(e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().hideProgress();
    }

}
