// Stand-in for the UnionPay payment plugin's card option row (vendor SDK, not available):
// a row that hands taps on its options to the selector.
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.widget.LinearLayout;

public class CardOptionView extends LinearLayout {
    PayMethodSelector selector;

    public CardOptionView(Context context, PayMethodSelector selector) {
        super(context);
        this.selector = selector;
    }
}
