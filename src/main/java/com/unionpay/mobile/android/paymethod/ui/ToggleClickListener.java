/*
 * Shows expandedContent when it is GONE and hides it otherwise, so an INVISIBLE panel gets hidden
 * too. It then sets expandedIcon for the open state and collapsedIcon for the closed one.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final CollapsibleLayout owner;

	ToggleClickListener(CollapsibleLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		int i;
		if (this.owner.expandedContent.getVisibility() == View.GONE)
			i = View.VISIBLE;
		else
			i = View.GONE;
		this.owner.expandedContent.setVisibility(i);
		Drawable d = (i == View.VISIBLE) ? this.owner.expandedIcon : this.owner.collapsedIcon;
		this.owner.arrowView.setBackgroundDrawable(d);
	}
}
