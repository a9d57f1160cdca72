/*
 * Tracks the active network in a static NetworkState snapshot taken from ConnectivityManager
 * through DeviceInfo's context. refreshNetworkState builds a fresh snapshot and, through
 * setSnapshot, replaces the stored one only when it differs. On a change it also recomputes the
 * mobile operator from the SIM, calls WifiAddress.getBssid and creates a Handler once. A refresh
 * runs when the class loads and on each isOnline call, while isMobile, isWifi and getSnapshot read
 * the stored snapshot as it stands.
 */
package com.fentenix.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 查找当前网络状态的封装类。
 */
public class NetworkMonitor {

    /**
     * Null until a refresh finds a ConnectivityManager; readers treat null as offline, no access
     * point and no network type.
     */
    private static NetworkState currentSnapshot = null;
    private static MobileOperator currentOperator = null;
    private static Handler mainHandler = null;

    static {
        // If DeviceInfo's context is not set when this class loads, this first refresh returns
        // early and the snapshot stays null until a later isOnline call.
        refreshNetworkState();
    }

    public static boolean isOnline() {
        refreshNetworkState();
        return null != currentSnapshot ? currentSnapshot.connected : false;
    }

    /**
     * Does not refresh; uses whatever class loading or the last isOnline call stored.
     */
    public static boolean isMobile() {
        AccessPoint accessPoint = AccessPoint.NONE;
        if (null != currentSnapshot) {
            accessPoint = currentSnapshot.accessPoint;
        }
        return accessPoint.mobile;
    }

    public static boolean isWifi() {
        NetworkType type = NetworkType.NONE;
        if (null != currentSnapshot) {
            type = currentSnapshot.type;
        }
        return NetworkType.WIFI.equals(type);
    }

    /**
     * Returns true only when the stored snapshot was replaced.
     */
    private static boolean refreshNetworkState() {
        boolean bChanged = false;
        synchronized (NetworkMonitor.class) {
            DeviceInfo global = DeviceInfo.getInstance();
            NetworkInfo active = null;
            try {
                ConnectivityManager cm = (ConnectivityManager) global.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    // No ConnectivityManager means there is no context yet; returning here keeps
                    // the old snapshot instead of recording a new one.
                    return bChanged;
                }
                active = cm.getActiveNetworkInfo();
            } catch (Error er) {
            } catch (Exception e) {
            }
            // A failed read of the active network leaves active null, and a snapshot is still
            // built from it. prepare runs before from on every refresh.
            NetworkState.prepare();
            NetworkState snapshot = NetworkState.from(active);
            bChanged = setSnapshot(snapshot);
            if (bChanged) {
                // Operator and BSSID lookups run only on a change, so repeated refreshes on the
                // same network skip them.
                updateOperator();
                WifiAddress.getBssid();
                // The handler is created on the first change and reused afterwards.
                if (mainHandler == null) {
                    Context context = global.context;
                    mainHandler = new Handler(context != null ? context.getMainLooper() : null);
                }
            }
        }
        return bChanged;
    }

    /**
     * Only slots 0 and 1 are accepted. If the TelephonyManager has no getSimOperatorGemini(int)
     * method, the reflective call throws, the exception is swallowed, and the result is null.
     */
    private static String getSimOperatorBySlot(Context context, int slot) {
        if (context == null) {
            return null;
        }
        String s2 = null;
        if ((slot < 0) || (slot > 1)) {
            return null;
        } 
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Object obj2 = Class.forName("android.telephony.TelephonyManager")
                    .getMethod("getSimOperatorGemini", new Class[] { int.class }).invoke(manager, new Object[] { slot });
            if (obj2 != null) {
                s2 = obj2.toString();
            }
        } catch (Exception e) {
        }
        return s2;
    }

    /**
     * The first snapshot always counts as a change; after that, a change means the new snapshot is
     * not equal to the stored one by equals.
     */
    private static boolean setSnapshot(NetworkState snapshot) {
        synchronized (NetworkMonitor.class) {
            boolean changed = false;
            if (null == currentSnapshot) {
                currentSnapshot = snapshot;
                changed = true;
            }
            if (!currentSnapshot.equals(snapshot)) {
                currentSnapshot = snapshot;
                changed = true;
            }
            return changed;
        }
    }

    /**
     * Tries the default SIM operator, then slot 0, then slot 1, moving on whenever the value is
     * null or empty; any exception gives null.
     */
    private static String getSimOperator2() {
        try {
            String simOperator = null;
            DeviceInfo instance = DeviceInfo.getInstance();
            simOperator = ((TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = getSimOperatorBySlot(instance.getContext(), 0);
            }
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = getSimOperatorBySlot(instance.getContext(), 1);
            }
            return simOperator;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回 SIM 卡上的 Subscriber Id（如 IMSI 号）。
     */
    public static String getSubscriberId2() {
        // Null when the telephony service is missing or the call throws, for example without
        // permission to read phone state.
        String subscriberId = null;
        try {
            subscriberId = ((TelephonyManager) DeviceInfo.getInstance().getSystemService(Context.TELEPHONY_SERVICE))
                    .getSubscriberId();
            return subscriberId;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * On an exception the stored operator is left unchanged and NONE is returned.
     */
    private static MobileOperator updateOperator() {
        try {
            synchronized (NetworkMonitor.class) {
                currentOperator = MobileOperator.fromSimOperator(getSimOperator2());
                return currentOperator;
            }
        } catch (Exception e) {
            return MobileOperator.NONE;
        }
    }

    /**
     * Returns the stored snapshot without refreshing; it may be null before any successful
     * refresh.
     */
    public static NetworkState getSnapshot() {
        return currentSnapshot;
    }
}
