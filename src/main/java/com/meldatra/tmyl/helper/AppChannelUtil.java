/*
 * Returns the distribution channel embedded in the installed package, or "dev" when it has none,
 * and whether the stored privacy-agreement flag is true.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;

import com.comm.lib.theme.PrefsHelper;

public final class AppChannelUtil {
    public static String getChannel(Context context) {
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(context);
        if (channel == null) {
            return "dev";
        }
        return channel;
    }

    public static boolean isPrivacyAgreed() {
        return PrefsHelper.SingletonHolder.getInstance().getBoolean("sp.permission.agree", false);
    }

}
