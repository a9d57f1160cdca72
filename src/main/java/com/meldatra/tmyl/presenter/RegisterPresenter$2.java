/*
 * Download listener used while fetching an avatar during registration. Each callback posts its
 * work to the main handler, so view and presenter calls run on the main thread whatever thread the
 * downloader calls from. onStart hides progress and a failure shows a fixed toast. onFinish calls
 * presenter.uploadAvatar with the stored request, login type, URL and file. Progress reports are
 * ignored.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.contract.RandomNickNameContract;
import com.meldatra.tmyl.helper.FileDownloader.DownloadListener;

import java.io.File;

public final class RegisterPresenter$2 implements DownloadListener {
    final RegisterPresenter presenter;
    final SaveRegRequest request;
    final String loginType;
    final String avatarUrl;
    /**
     * The destination file; the upload in onFinish reads this file rather than the path argument.
     */
    final File avatarFile;

    public RegisterPresenter$2(RegisterPresenter presenter, SaveRegRequest request,
                        String loginType, String avatarUrl, File avatarFile) {
        this.presenter = presenter;
        this.request = request;
        this.loginType = loginType;
        this.avatarUrl = avatarUrl;
        this.avatarFile = avatarFile;
    }

    @Override
    public final void onFailure() {
        ThreadUtils.getMainHandler().post(() -> {
            ((RandomNickNameContract.View2) presenter.getView())
                    .showToast("Download wechat head Error");
        });
    }

    @Override
    public final void onStart() {
        ThreadUtils.getMainHandler().post(() -> {
            ((RandomNickNameContract.View2) presenter.getView()).hideProgress();
        });
    }

    @Override
    public final void onProgress(long bytes, int progress) {
    }

    @Override
    public final void onFinish(String path) {
        // path is ignored, so avatarFile must be the file the download wrote.
        ThreadUtils.getMainHandler().post(() -> presenter
                .uploadAvatar(request, loginType, avatarUrl, avatarFile));
    }
}
