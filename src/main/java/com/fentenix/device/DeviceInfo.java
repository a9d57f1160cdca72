/*
 * Keeps one shared DeviceInfo, reached through getInstance, that holds the app Context and lazily
 * gathers device facts: free disk space, device id, WLAN IPv4 address, CPU name, cell and last
 * known location, and Android id. Many lookups go through the public context field, so a caller
 * must assign it before using them; while it is null they fall back to null, an empty string or a
 * placeholder. Several results are kept in private fields after the first lookup, so later calls
 * return the stored value without asking the system again. Network type name and subscriber id
 * come from NetworkMonitor's static state.
 */
package com.fentenix.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 全局设备信息。
 */
public final class DeviceInfo {
	/**
	 * Tag passed to every Log.e call in this class.
	 */
	private String logTag = "Global";
	public String brand;
	public String model;

	public boolean debugEnabled = false;
	public String channel;
	public String extraInfo = null;

	/**
	 * Assigned by the caller, never by the constructor. While it is null, getSystemService,
	 * getPackageName and getFilesDir return null, getContext logs an error, and getAndroidId
	 * returns an empty string.
	 */
	public Context context;
	public String appName;
    public String appVersion;

	/** single instance singleton */
	private static DeviceInfo instance;
	public boolean sandboxEnabled = false;
	/**
	 * Caches for the getters below; a null value means the matching getter will query the system
	 * again on its next call.
	 */
	private String deviceId;
	private String wlanIp;
	private String cpuInfo;
	private JSONObject diskSpaceJson;
	/**
	 * Written by getLastLocation only when a read succeeds, so a later skipped or failed read
	 * still returns this older fix.
	 */
	private Location lastLocation;


	/**
	 * Reads the type name from NetworkMonitor's stored snapshot; the first use of NetworkMonitor
	 * loads that class, whose static block refreshes the snapshot.
	 */
	public static String getNetworkTypeName() {
	    return NetworkMonitor.getSnapshot().type.typeName;
    }

    /**
     * Builds the JSON once and returns the same object afterwards. Example: with no external space
     * reported and 1048576 bytes free internally, the result is {"external":0,"innernal":1048576};
     * code reading this object must use these exact key spellings.
     */
    public JSONObject getDiskSpace(){
        JSONObject m = null;
        try {
            if (diskSpaceJson != null) {
                return diskSpaceJson;
            } else {
                // The cache is assigned before it is filled; the catch below resets it to null, so
                // a half-built object is never returned and the next call starts over.
                diskSpaceJson = new JSONObject();
                DiskSpace ex = null;
                // External space is optional: when ExternalStorage reports none, the external
                // entry stays 0.
                if(ExternalStorage.getSpace()!=null){
                    ex = ExternalStorage.getSpace();
                }
                // Internal space is measured on the app's files directory, which is null while
                // context is unset.
                DiskSpace in = DiskSpace.of(DeviceInfo.getInstance().getFilesDir());
                long extAvailSpace = 0L;
                if(ex!=null){
                    extAvailSpace = ex.availableBytes;
                }
                long inAvailSpace = in.availableBytes;
                diskSpaceJson.put("external", extAvailSpace);
                diskSpaceJson.put("innernal", inAvailSpace);
                m =  diskSpaceJson;
            }
        } catch (Exception e) {
            // On failure m is still null, so the method returns null.
            diskSpaceJson = null;
            Log.e(logTag, "get disk space fail");

        }
        return m;
    }

	/**
	 * Short display name of the default zone with the daylight flag false, so a device set to New
	 * York gives "EST" even in summer.
	 */
	public static String getTimeZoneName() {
	    TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 取系统的IMSI.
     *
     * @return 字符串IMSI
     */
    public static String getImsi() {
    	// NetworkMonitor gives null when the lookup fails; this maps it to an empty string so
    	// callers never get null.
    	String subscriber = NetworkMonitor.getSubscriberId2();
        return subscriber == null ? "" : subscriber;
    }

    /**
     * single instance singleton.
     *
     * @return 单例实例
     */
    public static synchronized DeviceInfo getInstance() {
        // The first call builds the instance and every later call returns that same one; the
        // method itself is synchronized, so two threads can't each build one. The new instance has
        // no context until a caller sets it.
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY;
    }
    /**
     * A null context gives null rather than throwing; NetworkMonitor checks for that null, and
     * getDeviceId catches the exception that follows it.
     */
    public Object getSystemService(String name) {
        return context != null ? context.getSystemService(name) : null;
    }

    public String getPackageName() {
        return context != null ? context.getPackageName() : null;
    }

    public Context getContext(){
        if(context==null){
        	Log.e(logTag, "Global's Context is NULL");
        }
        return context;
    }

    /**
     * Any exception from the telephony call, including the one from a missing TelephonyManager
     * when context is null, stores and returns "N/A". A null id from the system is not cached, so
     * the next call asks again.
     */
    public String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String tac = "N/A";
        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            deviceId = tac;
        }
        return deviceId;
    }

    /**
     * Looks only at the interface whose display name is "wlan0" and caches its first IPv4 address.
     * When none is found or listing fails it returns null without caching, so the next call scans
     * again.
     */
    public  String getWlanIp(){
    	if (wlanIp != null) {
            return wlanIp;
        }
        try {

    	    for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
		    if (intf.getDisplayName().equals("wlan0")) {
			for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
			    if (inetAddress instanceof Inet4Address) {
			    	wlanIp = inetAddress.getHostAddress();
				return wlanIp;
			    }
			}
		    }
	    }
        } catch (SocketException ex) {
            Log.e(logTag, "getHardwareAddress fail");
        }
        return null;
    }
    /**
     * Takes the first line of /proc/cpuinfo, splits it on whitespace and joins tokens from the
     * third on, each followed by a space. Example: "Processor : ARMv7 rev 4 (v7l)" gives "ARMv7
     * rev 4 (v7l) ". The result is cached even when a read error leaves it empty, so a failed read
     * is not retried.
     */
    public  String getCpuInfo(){
        if (cpuInfo != null) {
            return cpuInfo;
        }
    	String[] temp ={"",""};
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr, 8192);
            String[] arrayOfString = br.readLine().split("\\s+");
                for (int i = 2; i < arrayOfString.length; i++) {
                    temp[0] = temp[0] + arrayOfString[i] + " ";
                }
                String[] another = br.readLine().split("\\s+");
                if (another.length > 2) {
                    temp[1]= temp[1]+another[2];
                }
                br.close();
        } catch (IOException e) {
        	Log.e(logTag, "getCpuInfo fail");
        } finally {
            // This second close covers the path where reading throws before the close inside try;
            // closing a BufferedReader that is already closed does nothing.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.e(logTag, "getCpuInfo fail");
                }
            }
        }
        this.cpuInfo = temp[0];
        return this.cpuInfo;
    }

    public File getFilesDir() {
        return context != null ? context.getFilesDir() : null;
    }

    /**
     * Returns the same directory as getFilesDir.
     */
    public File getDataDir() {
        return getFilesDir();
    }

    /**
     * Returns the GSM cell location only when both fine and coarse location permissions are
     * granted. Otherwise it returns null, as it does on any exception, such as a null context or a
     * non-GSM location failing the cast.
     */
    public GsmCellLocation getCellLocation2() {
        GsmCellLocation gsmCellLocation = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            boolean bFine = packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                    getPackageName()) == PackageManager.PERMISSION_GRANTED;
            boolean bCoarse = packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                    getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (bFine && bCoarse) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                gsmCellLocation = (GsmCellLocation)telephonyManager.getCellLocation();
            }
        }
        catch (Exception e) {
        }
        return gsmCellLocation;
    }

    /**
     * Uses the same two-permission check as getCellLocation2; when the check fails, the previously
     * stored location, possibly null, is returned.
     */
    public Location getLastLocation() {
        try {
            PackageManager packageManager = context.getPackageManager();
            boolean bFine = packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                    getPackageName()) == PackageManager.PERMISSION_GRANTED;
            boolean bCoarse = packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                    getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (bFine && bCoarse) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Empty Criteria with enabledOnly true picks the best enabled provider. If none is
                // enabled, the null provider makes getLastKnownLocation throw, which is swallowed
                // and leaves lastLocation unchanged.
                String provider = locationManager.getBestProvider(new Criteria(), true);
                lastLocation = locationManager.getLastKnownLocation(provider);
            }
        }
        catch (Exception e) {
        }
        return lastLocation;
    }

    /**
     * Reads the ANDROID_ID key through the content resolver; a null context and a null value both
     * give an empty string.
     */
    public String getAndroidId() {
        if (context != null) {
            String androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        }
        return "";
    }
}
