/*
 * First step of a photo upload. Subscribing shows loading, and the received OssToken is used to
 * upload the file at path under a storage path built from the user id and file name.
 * PhotoUploadCallback then registers the key with the server. If the request that supplies the
 * token fails, its message goes to onError.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.MediaChoiceContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;

import java.io.File;

public final class PhotoUploadObserver extends BaseObserver {
    final PersonalMediaPresenter presenter;
    final String path;

    public PhotoUploadObserver(PersonalMediaPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public final void onNext(Object t) {
        OssToken token = (OssToken) t;
        File file = new File(this.path);
        StringBuilder keyBuilder = new StringBuilder();
        String userId = UserManager.InstanceHolder.getInstance().userInfo.getId();

        // Media key is "<userId>/<fileName>", stored under the "user/" prefix
        keyBuilder.append(userId);
        keyBuilder.append("/");
        keyBuilder.append(file.getName());
        // Example: user id 42 and path /sdcard/a.jpg give key 42/a.jpg and storage path
        // user/42/a.jpg. The callback gets the key, and the uploader gets the storage path.
        String key = keyBuilder.toString();
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append("user/");
        pathBuilder.append(key);
        String objectPath = pathBuilder.toString();

        // The view is cast to Context for the uploader, so it must be one or this cast throws
        // ClassCastException.
        OssUploader.upload((Context) this.presenter.getView(), token, file, objectPath, new PhotoUploadCallback(this, key));
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((MediaChoiceContract.MediaChoiceView) this.presenter.getView()).onError(exception.message);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((MediaChoiceContract.MediaChoiceView) this.presenter.getView()).showLoading();
    }
}
