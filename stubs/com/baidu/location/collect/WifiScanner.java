// Stand-in for part of the Baidu location SDK (com.baidu.location.collect.WifiScanner; vendor SDK, not available): Wi-Fi scans through WifiManager.
package com.baidu.location.collect;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.baidu.location.LocationContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class WifiScanner {
    private static final WifiScanner instance = new WifiScanner();
    private long lastScanTime;

    public static WifiScanner getInstance() {
        return instance;
    }

    private static WifiManager wifiManager() {
        return (WifiManager) LocationContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled() {
        try {
            return wifiManager().isWifiEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public WifiScanResult getLatestScan() {
        try {
            List<ScanResult> results = wifiManager().getScanResults();
            return results == null || results.isEmpty() ? null : new WifiScanResult(results);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two scans are similar when at least half of the access points of the smaller one are in both.
     */
    public static boolean isSimilar(WifiScanResult a, WifiScanResult b) {
        Set<String> bssids = new HashSet<>();
        for (ScanResult result : a.scanResults) {
            bssids.add(result.BSSID);
        }
        int common = 0;
        for (ScanResult result : b.scanResults) {
            if (bssids.contains(result.BSSID)) {
                common++;
            }
        }
        int smaller = Math.min(a.getCount(), b.getCount());
        return smaller > 0 && common * 2 >= smaller;
    }

    public boolean shouldScan() {
        return isWifiEnabled() && System.currentTimeMillis() - lastScanTime > 5000L;
    }

    public boolean startScan() {
        try {
            if (isWifiEnabled() && wifiManager().startScan()) {
                lastScanTime = System.currentTimeMillis();
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Offline requests are not supported, so there is no prefix.
     */
    public String getRequestPrefix() {
        return null;
    }

    public String getWifiParams() {
        WifiScanResult scan = getLatestScan();
        if (scan == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder("&wf=");
        int count = Math.min(scan.getCount(), 15);
        for (int i = 0; i < count; i++) {
            ScanResult result = scan.scanResults.get(i);
            if (i > 0) {
                sb.append('|');
            }
            sb.append(result.BSSID == null ? "" : result.BSSID.replace(":", "")).append(';').append(result.level);
        }
        return sb.toString();
    }
}
