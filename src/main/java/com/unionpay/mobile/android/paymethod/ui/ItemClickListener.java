/*
 * Forwards the clicked row position of the card list to PayMethodSelector.onCardChosen, which
 * subtracts the adapter's header rows itself.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final PayMethodSelector owner;

	ItemClickListener(PayMethodSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		this.owner.onCardChosen(pos);
	}
}
