/*
 * Logs the stored index on click and passes it unchanged to the owner's selector through
 * onCardChosen. The call is skipped when no selector is set.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;

import com.unionpay.mobile.android.utils.Logger;

final class IndexClickListener implements View.OnClickListener {
	final CardOptionView owner;
	final int index;

	IndexClickListener(CardOptionView owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		Logger.info("uppay", " touched " + this.index);
		if (this.owner.selector != null) {
			this.owner.selector.onCardChosen(this.index);
		}
	}
}
