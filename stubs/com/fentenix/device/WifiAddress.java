// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the BSSID of the connected Wi-Fi.
package com.fentenix.device;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiAddress {
    public static String getBssid() {
        try {
            WifiManager manager = (WifiManager) DeviceInfo.getInstance().getSystemService(Context.WIFI_SERVICE);
            return manager == null || manager.getConnectionInfo() == null ? null : manager.getConnectionInfo().getBSSID();
        } catch (Exception e) {
            return null;
        }
    }
}
