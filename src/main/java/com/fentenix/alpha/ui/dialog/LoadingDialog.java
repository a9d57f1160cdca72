package com.fentenix.alpha.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

public final class LoadingDialog {
	private static ProgressDialog dialog;

	/**
	 * 显示
	 */
	public static void show(Activity context, String msg) {
		if (context == null) {
			return;
		}
		// Only the most recent dialog is held, so any earlier one is dismissed before the next
		// is created.
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setMessage(msg);
		dialog.show();
	}

	/**
	 * 取消
	 */
	public static void dismiss() {
		// The reference is cleared only when the dialog was still showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog=null;
		}
	}
}
