// Stand-in for the UnionPay payment plugin's no-card panel (vendor SDK, not available):
// a click on the panel closes the soft keyboard and drops the input focus.
package com.unionpay.mobile.android.nocard.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

public class NoCardView extends LinearLayout {

    public NoCardView(Context context) {
        super(context);
        setOnClickListener(new PanelClickListener(this));
    }

    void handleClick() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    static void access$13200(NoCardView view) {
        view.clearFocus();
    }
}
