/*
 * On click, passes the label and href strings of the owner's rightJson to its linkListener.
 * Without a listener the click is ignored.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;

final class RightLinkClickListener implements View.OnClickListener {
	final UserNameItem owner;

	RightLinkClickListener(UserNameItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.linkListener != null) {
			String label = UserNameItem.getJsonString(this.owner.rightJson, "label");
			String href = UserNameItem.getJsonString(this.owner.rightJson, "href");
			this.owner.linkListener.onLinkClicked(label, href);
		}
	}
}
