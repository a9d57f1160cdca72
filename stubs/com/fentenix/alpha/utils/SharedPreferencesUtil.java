// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: its preferences.
package com.fentenix.alpha.utils;

import android.content.Context;

public final class SharedPreferencesUtil {
    public static String getChannel(Context context) {
        return context.getSharedPreferences("fentenix", Context.MODE_PRIVATE).getString("channel", null);
    }
}
