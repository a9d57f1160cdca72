// Stand-in for the UnionPay payment plugin's spacing values (vendor SDK, not available), in pixels.
package com.unionpay.mobile.android.style;

public class Spacing {
    public static int blockMargin = 20;
}
