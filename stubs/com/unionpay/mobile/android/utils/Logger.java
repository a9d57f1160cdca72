// Stand-in for the UnionPay payment plugin's logger (vendor SDK, not available): writes to logcat.
package com.unionpay.mobile.android.utils;

import android.util.Log;

public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
