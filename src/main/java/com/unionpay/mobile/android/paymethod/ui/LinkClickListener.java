/*
 * On click, sends the title and href values of the selector's labelJson to its linkListener, if
 * one is set. The link's shown text uses the label key.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
	final PayMethodSelector owner;

	LinkClickListener(PayMethodSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.linkListener != null) {
			String title = PayMethodSelector.getJsonString(this.owner.labelJson, "title");
			String href = PayMethodSelector.getJsonString(this.owner.labelJson, "href");
			this.owner.linkListener.onLinkClicked(title, href);
		}
	}
}
