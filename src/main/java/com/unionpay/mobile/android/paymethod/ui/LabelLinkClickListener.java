/*
 * On click, reads the label and href strings from the owner's labelJson and hands both to its
 * linkListener. Nothing happens when no listener is set.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;

final class LabelLinkClickListener implements View.OnClickListener {
	final UserNameItem owner;

	LabelLinkClickListener(UserNameItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.linkListener != null) {
			String label = UserNameItem.getJsonString(this.owner.labelJson, "label");
			String href = UserNameItem.getJsonString(this.owner.labelJson, "href");
			this.owner.linkListener.onLinkClicked(label, href);
		}
	}
}
