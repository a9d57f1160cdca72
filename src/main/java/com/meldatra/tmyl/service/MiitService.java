/*
 * Fetches the device OAID through the MSA SDK, sharing a context and preferences with the
 * OaidHelper singleton. If a non-empty "oaid" value is already stored, the service stops at once.
 * Otherwise it initializes the SDK, passing OaidHelper as the callback.
 */
package com.meldatra.tmyl.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.meldatra.tmyl.util.OaidHelper;

import net.grandcentrix.tray.AppPreferences;

/**
 * 获取oaid
 */
public class MiitService extends Service {

    public static void start(Context context) {
        Intent service = new Intent(context, MiitService.class);
        context.startService(service);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        OaidHelper helper = OaidHelper.getInstance();
        // The singleton's fields are set before the check, since both branches read them back
        // through OaidHelper.
        helper.context = this;
        helper.preferences = new AppPreferences(this);
        if (!TextUtils.isEmpty(OaidHelper.getInstance().preferences.getString("oaid", null))) {
            stopSelf();
        }
        else {
            // JLibrary.InitEntry runs before MdidSdkHelper.InitSdk, and the SDK's result code is
            // only logged.
            JLibrary.InitEntry(this);
            OaidHelper oaidHelper = OaidHelper.getInstance();
            if (oaidHelper.context != null) {
                int result = MdidSdkHelper.InitSdk(oaidHelper.context, true, oaidHelper);
                Log.d(oaidHelper.getClass().getSimpleName(), "return value: " + String.valueOf(result));
            }
        }
    }

}
