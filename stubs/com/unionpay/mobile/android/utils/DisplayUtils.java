// Stand-in for the UnionPay payment plugin's display helper (vendor SDK, not available).
package com.unionpay.mobile.android.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
