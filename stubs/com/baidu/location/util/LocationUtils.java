// Stand-in for part of the Baidu location SDK (com.baidu.location.util.LocationUtils; vendor SDK, not available): request options and device state.
package com.baidu.location.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.baidu.location.BDLocation;

public final class LocationUtils {
    public static String addressMode = "noaddr";
    public static boolean describeRequested;
    public static boolean poiRequested;
    public static int maxWifiCount = 15;

    /**
     * Location types 61 (GPS), 161 (network) and 66 (offline) carry a usable position.
     */
    public static boolean isValidLocation(BDLocation location) {
        int type = location.locType;
        return type == 61 || type == 161 || type == 66;
    }

    /**
     * The integer between start and end in text, or Integer.MIN_VALUE when absent.
     */
    public static int parseIntBetween(String text, String start, String end) {
        if (text == null) {
            return Integer.MIN_VALUE;
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return Integer.MIN_VALUE;
        }
        from += start.length();
        int to = text.indexOf(end, from);
        if (to < 0) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(text.substring(from, to));
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    public static int getAirplaneMode(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    }

    /**
     * "&per=fine|coarse|" with 1 for a granted permission and 0 otherwise.
     */
    public static String getPermissionParams(Context context) {
        int fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        int coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        return "&per=" + fine + "|" + coarse + "|";
    }

    public static int getLocationMode(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
    }

    public static String getDeviceParams(Context context) {
        return "&mb=" + Build.MODEL + "&os=A" + Build.VERSION.SDK_INT;
    }
}
