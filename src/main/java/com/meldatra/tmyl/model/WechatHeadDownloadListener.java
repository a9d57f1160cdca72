/*
 * Download callback that, once the download finishes, hands the file given at construction to
 * AvatarUploader; start and progress are ignored, and a failure is only logged.
 */
package com.meldatra.tmyl.model;

import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.helper.FileDownloader;

import java.io.File;

public final class WechatHeadDownloadListener implements FileDownloader.DownloadListener {

	final AvatarUploader uploader;
	final File file;

	public WechatHeadDownloadListener(AvatarUploader uploader, File file) {
		this.uploader = uploader;
		this.file = file;
	}


	@Override
	public void onStart() {

	}

	@Override
	public void onProgress(long totalSize, int progress) {

	}

	@Override
	public void onFailure() {
		Logger.e("Download wechat head Error");
	}

	@Override
	public void onFinish(String path) {
		// The path argument is not used; the upload reads the File passed to the constructor, so
		// that File must be the download's target.
		uploader.uploadAvatar(file);
	}
}
