package com.meldatra.tmyl.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Device facts sent with every request: a pseudo device id, the Wi-Fi MAC address and an emulator
 * guess. Where a value cannot be read the MAC is "02:00:00:00:00:00".
 */
public final class DeviceUtils {

    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * Built from fixed build properties only, so it needs no permission and stays the same on one
     * device.
     */
    public static String getDeviceId() {
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacBefore23(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) return DEFAULT_MAC;
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null || info.getMacAddress() == null) return DEFAULT_MAC;
            return info.getMacAddress();
        } catch (Exception e) {
            return DEFAULT_MAC;
        }
    }

    public static String getMacAt23() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"));
            String line = reader.readLine();
            return line == null ? DEFAULT_MAC : line.trim();
        } catch (Exception e) {
            return DEFAULT_MAC;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static String getMacAfter24() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) return DEFAULT_MAC;
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    res.append(String.format("%02X:", b));
                }
                if (res.length() > 0) res.deleteCharAt(res.length() - 1);
                return res.toString();
            }
        } catch (Exception e) {
            return DEFAULT_MAC;
        }
        return DEFAULT_MAC;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
