/*
 * Closes the owner's popup on click, and does nothing when the popup has not been created yet.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final PayMethodSelector owner;

	DismissClickListener(PayMethodSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.popupWindow != null)
			this.owner.popupWindow.dismiss();
	}
}
