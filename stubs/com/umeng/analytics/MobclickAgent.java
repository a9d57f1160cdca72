// Stand-in for UMeng analytics com.umeng.analytics.MobclickAgent (analytics is not available: no-op).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
