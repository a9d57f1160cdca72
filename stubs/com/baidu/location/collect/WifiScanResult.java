// Stand-in for part of the Baidu location SDK (com.baidu.location.collect.WifiScanResult; vendor SDK, not available): one Wi-Fi scan.
package com.baidu.location.collect;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

public class WifiScanResult {
    public final List<ScanResult> scanResults;

    public WifiScanResult(List<ScanResult> scanResults) {
        this.scanResults = scanResults == null ? new ArrayList<ScanResult>() : scanResults;
    }

    public int getCount() {
        return scanResults.size();
    }

    /**
     * The SSID with the separators of the request format (";", "|", "&") removed.
     */
    public static String encodeSsid(String ssid) {
        return ssid == null ? "" : ssid.replace(";", "").replace("|", "").replace("&", "");
    }
}
