// Stand-in for the UnionPay payment plugin's style dimensions (vendor SDK, not available).
package com.unionpay.mobile.android.style;

public class Dimens {
    public static float textSize = 16f;
    public static int itemHeight = 110;
}
