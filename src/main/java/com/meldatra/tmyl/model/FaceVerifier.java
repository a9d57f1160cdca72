/*
 * Finishes a face-verification login: using the uid and certify id in faceVerifyResponse, it asks
 * the server for the logged-in user, then logs that user in and opens the main screen. The public
 * fields are shared state that must be filled before verifyFace is called; while
 * faceVerifyResponse is null, the call does nothing. A loading dialog is shown on subscribe and
 * dismissed on either outcome, and the calling activity is finished on both.
 */
package com.meldatra.tmyl.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import io.reactivex.disposables.Disposable;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DialogFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.FaceVerifyScene;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

/**
 * 描述：人脸验证
 */

public final class FaceVerifier {

	public static final class Holder {
		private static final FaceVerifier instance = new FaceVerifier();

		public static FaceVerifier getInstance() {
			return instance;
		}
	}

	/**
	 * Must be set before verifyFace; its uid and certify id build the query request.
	 */
	public FaceVerifyResponse faceVerifyResponse;
	public String certNo;
	public String certName;
	private SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);


	public final void verifyFace(Activity activity) {
		if (faceVerifyResponse == null)
			return;
		DialogManager.getDialog();
		// Created before the request so both callbacks can dismiss it; it is shown in onSubscribe,
		// not here.
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(activity, activity.getString(R.string.waitting));
		FaceVerifyRequest request = new FaceVerifyRequest(FaceVerifyScene.NORMAL);
		request.setUid(faceVerifyResponse.getUid());
		request.setCertifyId(faceVerifyResponse.getCertifyId());
		api.faceVerQueryLogin(request)
				.compose(new LifecycleTransformer<UserInfoBean>())
				.subscribe(new BaseObserver<UserInfoBean>() {
					// Order: dismiss the dialog, finish the caller, store the user through
					// UserManager, start the main activity from the finished caller, then close
					// every other activity except that main class.
					@Override
					public void onNext(UserInfoBean response) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						if (activity != null) {
							activity.finish();
						}

						UserManager.InstanceHolder.getInstance().login(response);
						activity.startActivity(new Intent(activity, BrowserNavigator.getMainClass()));
						AppManager.getInstance().finishOtherActivity(BrowserNavigator.getMainClass());

					}

					// On failure the caller is still finished and the server's message is shown as
					// a toast, so the user leaves this screen either way.
					@Override
					public void onFailure(ApiException exception) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						if (activity != null) {
							activity.finish();
						}

						DialogManager.getDialog();
						ToastUtils.showToast(activity, exception.message);
					}

					// The isShowing check skips show when the dialog is already visible.
					@Override
					public void onSubscribe(Disposable d) {
						if (!loadingDialog.isShowing()) {
							loadingDialog.show();
						}
					}
				});

	}
}
