// Stand-in for the UnionPay payment plugin's layout dimensions (vendor SDK, not available), in pixels.
package com.unionpay.mobile.android.layout;

public class Dimens {
    public static int itemSpacing = 20;
}
