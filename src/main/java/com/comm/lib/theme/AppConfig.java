/*
 * Static app settings: a referrer key name and a registration-page version that isRegPageV3
 * checks, null-safely, against "v3".
 */
package com.comm.lib.theme;

import android.text.TextUtils;

public final class AppConfig {
    public static String referrerKey = "referer";

    private static String regPageVersion = "";

    public static boolean isRegPageV3(){
        return TextUtils.equals(regPageVersion, "v3");
    }

    public static void setRegPageVersion(String regPageVersion) {
        AppConfig.regPageVersion = regPageVersion;
    }

}
