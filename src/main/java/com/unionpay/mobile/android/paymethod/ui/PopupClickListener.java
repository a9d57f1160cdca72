/*
 * Opens the card list popup when the selector row is tapped. The PopupWindow is built once around
 * popupContent and kept on the owner. Later taps reuse it, and other listeners can dismiss it.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

final class PopupClickListener implements View.OnClickListener {
	final PayMethodSelector owner;

	PopupClickListener(PayMethodSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.popupWindow == null) {
			this.owner.popupWindow = new PopupWindow(this.owner.popupContent, -1, -1, true);
			ColorDrawable drawable = new ColorDrawable(-1342177280);
			this.owner.popupWindow.setBackgroundDrawable(drawable);
			this.owner.popupWindow.update();
		}
		this.owner.popupWindow.showAtLocation(view, 80, 0, 0);
	}
}
