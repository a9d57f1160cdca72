/*
 * Collects device and app information into fields that every request subclass inherits and
 * serializes. Field initializers read the channel, device id and Android id. The constructor then
 * fills in the MAC address by API level, fixed version and package values, the signing signature,
 * hardware names, a network-type code, an oaid from Tray preferences and a persistent install id.
 * AppContext.application must be set before any request is built, because both the initializers
 * and the constructor read it directly. Each construction repeats these lookups.
 */
package com.meldatra.tmyl.bean.request;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.AppUtils;
import com.meldatra.tmyl.helper.AppChannelUtil;
import com.meldatra.tmyl.util.DeviceUtils;

import java.io.Serializable;
import java.util.UUID;

import net.grandcentrix.tray.AppPreferences;

public class BaseRequest implements Serializable {
    private String channel = AppChannelUtil.getChannel(AppContext.application);// (string): 渠道名称
    private String platform = "ANDROID";// (string, optional): 客户端平台
    private String deviceId = DeviceUtils.getDeviceId();// (string, optional): 设备ID
    /**
     * The value is looked up through the application's content resolver once per object.
     */
    private String androidId =  Settings.System.getString(AppContext.application.getContentResolver(), Settings.Secure.ANDROID_ID);// (string, optional): 安卓设备唯一ID
    private String mac;// (string, optional): mac 地址
    private String version;// (string): APP 版本号
    private String pkgDate;
    private String pkg;
    private String pkgSign;
    private String brand;
    private String model;
    private String networkType;
    private String oaid;
    private String imei;//(string)
    private String imei2;//(string)
    private String imei3;//(string)
    private String meid;//(string)
    private int    apiLv;
    private String appName ="寻爱";//(string)
    /**
     * True when DeviceUtils judges the device to be an emulator.
     */
    private boolean emulator;
    private String installId;

    public BaseRequest() {
        Application application = AppContext.application;
        // This is only a fallback. The three branches below cover every API level (below M,
        // exactly M, N and above), so one DeviceUtils result always replaces it.
        String mac = "02:00:00:00:00:00";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = DeviceUtils.getMacBefore23(application);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mac = DeviceUtils.getMacAt23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mac = DeviceUtils.getMacAfter24();
        }
        this.mac = mac;
        // These are fixed literals, not read from the package manager. They match the pkgName and
        // pkgDate that PayRequest sends.
        this.version = "4.3.3";
        this.pkgDate = "202010221219";
        this.pkg = "com.mxehvn";
        this.pkgSign = AppUtils.getAppSignature(AppContext.application);
        this.brand = Build.MANUFACTURER;
        this.model = Build.MODEL;
        // Stored as a string code; see getNetWorkState for the mapping.
        this.networkType = getNetWorkState();
        // hardware identifiers are left empty
        AppManager.getInstance().currentActivity();
        this.imei = null;
        AppManager.getInstance().currentActivity();
        this.imei2 = null;
        AppManager.getInstance().currentActivity();
        this.imei3 = null;
        AppManager.getInstance().currentActivity();
        this.meid = null;
        // randomOAid only opens the preference store and generates nothing, so oaid is null until
        // something writes the oaid key.
        this.oaid = randomOAid().getString("oaid", null);
        this.apiLv = Build.VERSION.SDK_INT;
        this.emulator = DeviceUtils.isEmulator();
        // Stable per install: the first request creates and stores this id, and later requests
        // read it back.
        this.installId = randomUUID();
    }

    /**
     * Returns a code as a string: 0 for no usable connection, 1 for Wi-Fi, 2 for 2G-class
     * subtypes, 3 for 3G-class, 4 for LTE and 5 for other mobile subtypes. Wi-Fi is checked first,
     * so a device with both Wi-Fi and mobile up reports "1".
     */
    private String getNetWorkState(){
        int netType = 0;
        //获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager cm = (ConnectivityManager) AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null){
            return netType + "";
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing or unavailable active network yields "0" before any per-type check.
        if (activeNetwork == null || !activeNetwork.isAvailable()){
            return netType + "";
        }
        NetworkInfo wifiNetWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetWorkInfo != null) {
            NetworkInfo.State state = wifiNetWorkInfo.getState();
            if (state != null) {
                // CONNECTING counts as connected, so a Wi-Fi link that is still being set up
                // already yields "1".
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    netType = 1;
                    return netType + "";
                }
            }
        }
        NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetInfo != null) {
            NetworkInfo.State state = mobileNetInfo.getState();
            String subtypeName = mobileNetInfo.getSubtypeName();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    // The subtype comes from the active network rather than from mobileNetInfo.
                    // For example, an active HSPAP network lands in the 3G group and returns "3".
                    switch (activeNetwork.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            netType = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = 3;
                            break;
                        // Subtypes not listed above, such as NR, are classed by subtype name:
                        // TD-SCDMA, WCDMA or CDMA2000 give 3, and any other name gives 5.
                        default:
                            if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                    || subtypeName.equalsIgnoreCase("WCDMA")
                                    || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                netType = 3;
                            } else {
                                netType = 5;
                            }
                    }
                    return netType + "";
                }
            }
        }
        // Reached when neither Wi-Fi nor mobile is connected or connecting, for example when only
        // Ethernet is active, giving "0".
        return netType + "";
    }

    /**
     * Opens a new Tray preference store on each call. Despite the name, it returns the preferences
     * object, not an id.
     */
    private AppPreferences randomOAid(){
        return  new AppPreferences(AppContext.application);
    }

    /**
     * Returns the stored installId. When none is stored, it generates a random UUID and writes it
     * under the same key so later requests reuse it.
     */
    private String  randomUUID(){
        String uuid = PrefsHelper.SingletonHolder.getInstance().getString("installId",null);
        if (uuid == null){
            uuid = UUID.randomUUID().toString();
            PrefsHelper.SingletonHolder.getInstance().putString2("installId",uuid);
        }
        return uuid;
    }

}
