/*
 * Observer for the OSS token request that comes before an avatar change. Once the token arrives,
 * it uploads the chosen file and attaches ProfilePresenter$1$1, which finishes by calling
 * modifyProfile with the same request. A failure to get the token goes to onUpdateFailed, and the
 * upload never starts.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.disposables.Disposable;

import java.io.File;

public final class ProfilePresenter$1 extends BaseObserver {

    final 		ProfilePresenter presenter;
    final 		File file;
    final 		ChangeProfileRequest request;

    public ProfilePresenter$1(ProfilePresenter presenter, File file, ChangeProfileRequest request) {
        this.presenter = presenter;
        this.file = file;
        this.request = request;
    }

    @Override
    public final void onNext(Object  t) {
        // User id 42 and file a.jpg give the key 42/a.jpg, which is uploaded to user/42/a.jpg. The
        // shorter key becomes the avatar. UserManager must already hold userInfo.
        String destObjectName = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        String ossImageUrl = "user/" + destObjectName;
        OssToken token = (OssToken) t;
        //上传头像
        OssUploader.upload((Context) presenter.getView(), token, file, ossImageUrl,
                new ProfilePresenter$1$1(this, destObjectName));
    }

    @Override
    public final void onFailure(ApiException e) {
        presenter.getView().onUpdateFailed(e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().hideLoading();
    }
}
