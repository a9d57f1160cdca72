// Stand-in for the UnionPay payment plugin's preference helper (vendor SDK, not available).
package com.unionpay.mobile.android.utils;

import android.content.Context;

public class PreferenceUtils {
    public static String getLastUserName(Context context) {
        return context.getSharedPreferences("UnionPayPluginEx", Context.MODE_PRIVATE).getString("last_user_name", "");
    }
}
