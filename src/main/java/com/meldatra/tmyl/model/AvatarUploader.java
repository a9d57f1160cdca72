/*
 * Uploads a local image as the account avatar in three chained steps: fetch an object-storage
 * token without login, upload the file through OssUploader, then tell the server the new avatar
 * name. Each step starts only inside the previous step's success callback, and every failure is
 * only logged, so callers get no result or error back. A static helper separately turns a
 * full-size image URL into its thumbnail form.
 */
package com.meldatra.tmyl.model;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import java.io.File;

public final class AvatarUploader {

	/**
	 * Single shared instance, created when Holder is first loaded.
	 */
	public static final class Holder {
		private static final AvatarUploader instance = new AvatarUploader();

		public static AvatarUploader getInstance() {
			return instance;
		}
	}

	/**
	 * Used both for the token request and for the final avatar update.
	 */
	SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

	/**
	 * A null file returns at once without any request.
	 */
	public final void uploadAvatar(final File file) {
		if (file == null)
			return;
		api.getOssTokenNoLogin()
				.compose(new LifecycleTransformer<OssToken>())
				.subscribe(new BaseObserver<OssToken>() {
					@Override
					public void onNext(OssToken response) {
						// For a file named a.jpg, avatarName is regAvatar/a.jpg and the stored
						// object key is user/regAvatar/a.jpg; only avatarName, without the user/
						// prefix, is sent to the server later.
						final String avatarName = "regAvatar" + "/" + file.getName();
						String fileName = "user/" + avatarName;
						// The upload is tied to whatever activity AppManager reports as current at
						// the moment the token arrives.
						OssUploader.upload(AppManager.getInstance().currentActivity(), response, file, fileName,
								new OSSCompletedCallback() {
									@Override
									public void onSuccess(OSSRequest request, OSSResult result) {
										UpdateAvatarRequest updateAvatarRequest = new UpdateAvatarRequest(new Media(avatarName,
												MediaType.IMAGE));
										// This runs only after the storage upload succeeds, so the
										// server never receives a name for a file that failed to
										// upload.
										api.updateAvatar(updateAvatarRequest)
												.compose(new LifecycleTransformer<Boolean>())
												.subscribe(new BaseObserver<Object>() {
													@Override
													public void onNext(Object response) {
														// do nothing
													}

													@Override
													public void onFailure(ApiException exception) {
														Logger.e(exception.message);
													}

													@Override
													public void onSubscribe(io.reactivex.disposables.Disposable d) {

													}
												});
									}

									@Override
									public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
										// only one of the two exceptions is set
										if (serviceException != null) {
											Logger.e(serviceException.getMessage());
										} else if (clientExcepion != null) {
											Logger.e(clientExcepion.getMessage());
										}
									}
								});
					}

					@Override
					public void onFailure(ApiException exception) {
						Logger.e(exception.message);
					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});
	}

	/**
	 * Replaces everything after the last slash with 0, so a/b/c.jpg becomes a/b/0. With no slash,
	 * substring(0, -1) throws and the input is returned unchanged; a null input also lands in the
	 * catch and returns null.
	 */
	public static String toThumbnailUrl(String fullSizeUrl) {
		try {
			int i = fullSizeUrl.lastIndexOf("/");
			String thumbnailUrl = fullSizeUrl.substring(0, i) + "/0";
			Logger.e(thumbnailUrl);
            return thumbnailUrl;
		} catch (Exception e) {

		}
		return fullSizeUrl;
	}

}
