/*
 * First step of uploading a voice signature file. Once an OSS token arrives, it builds an object
 * key from the current user's id, the current time and the file name, then starts an OSS upload
 * with that token. The file, presenter and request are kept in fields so OssUploadCallback can
 * read them when the upload ends. Loading shows on subscribe, and a token failure reports its
 * message through onUpdateFailed.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;

import java.io.File;

public final class OssTokenObserver extends BaseObserver<OssToken> {
    final File file;
    final VoiceSignaturePresenter presenter;
    final VoiceSignatureRequest request;

    public OssTokenObserver(VoiceSignaturePresenter voiceSignaturePresenter, File file2, VoiceSignatureRequest voiceSignatureRequest) {
        this.presenter = voiceSignaturePresenter;
        this.file = file2;
        this.request = voiceSignatureRequest;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((VoicesignaturesContract.VoiceSignaturesView) this.presenter.getView()).showLoading();
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((VoicesignaturesContract.VoiceSignaturesView) this.presenter.getView()).onUpdateFailed(exception.message);
    }

    @Override
    public final void onNext(OssToken ossToken) {
        // 文件键：用户ID/时间戳+文件名，上传到 user/ 目录下
        String sb = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + System.currentTimeMillis() + this.file.getName();
        // The view is cast to Context for the uploader, so it must be an Android Context, or the
        // cast throws.
        OssUploader.upload((Context) this.presenter.getView(), ossToken, this.file, "user/" + sb, new OssUploadCallback(this, sb));
    }
}
