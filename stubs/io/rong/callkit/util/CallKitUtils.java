// Stand-in for RongCloud CallKit 2.x io.rong.callkit.util.CallKitUtils (call state flags and a network check).
package io.rong.callkit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CallKitUtils {
    public static boolean isDial = true;
    public static boolean callConnected = false;
    public static boolean shouldShowFloat = false;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
