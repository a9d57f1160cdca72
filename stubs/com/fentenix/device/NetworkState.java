// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: a snapshot of the connectivity state.
package com.fentenix.device;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkState {
    private static final NetworkState instance = new NetworkState(false, NetworkType.NONE, AccessPoint.NONE);

    public final boolean connected;
    public final NetworkType type;
    public final AccessPoint accessPoint;

    private NetworkState(boolean connected, NetworkType type, AccessPoint accessPoint) {
        this.connected = connected;
        this.type = type;
        this.accessPoint = accessPoint;
    }

    public static NetworkState getInstance() {
        return instance;
    }

    /**
     * Nothing has to be set up before from() in this version.
     */
    public static void prepare() {
    }

    public static NetworkState from(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return instance;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return new NetworkState(true, NetworkType.WIFI, AccessPoint.WIFI);
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            NetworkType type;
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    type = NetworkType.MOBILE_4G;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    type = NetworkType.MOBILE_2G;
                    break;
                default:
                    type = NetworkType.MOBILE_3G;
                    break;
            }
            return new NetworkState(true, type, AccessPoint.MOBILE);
        }
        return new NetworkState(true, NetworkType.OTHER, AccessPoint.NONE);
    }

    /**
     * Both urls, the first reachable one first.
     */
    public static String[] selectReachableUrl(String primary, String secondary) {
        if (!reachable(primary) && reachable(secondary)) {
            return new String[]{secondary, primary};
        }
        return new String[]{primary, secondary};
    }

    private static boolean reachable(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            connection.disconnect();
            return code > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        return connected == other.connected && type == other.type && accessPoint == other.accessPoint;
    }

    @Override
    public int hashCode() {
        return (connected ? 1 : 0) * 31 * 31 + type.hashCode() * 31 + accessPoint.hashCode();
    }
}
