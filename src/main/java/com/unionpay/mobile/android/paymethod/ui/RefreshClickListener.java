/*
 * Registered on the card adapter; each click runs refreshPayInfo, which calls toggleEditMode and
 * resets the list title and label.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final PayMethodSelector owner;

	RefreshClickListener(PayMethodSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.refreshPayInfo();
	}
}
