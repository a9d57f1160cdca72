// Stand-in for the UnionPay payment plugin's named input value (vendor SDK, not available).
package com.unionpay.mobile.android.widgets;

import android.widget.TextView;

public class NamedValue {
    private final String name;
    private final TextView input;

    public NamedValue(String name, TextView input) {
        this.name = name;
        this.input = input;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return input.getText().toString();
    }
}
