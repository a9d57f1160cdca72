// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: its logger, which writes to logcat.
package com.fentenix.alpha.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "FenteNix";

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
