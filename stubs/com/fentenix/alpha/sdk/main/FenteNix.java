// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the entry of the "aibei" pay SDK. Its pay server is not available, so every payment answers
// "not paid" (result code 2) on the main thread.
package com.fentenix.alpha.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fentenix.alpha.DeviceInfo;
import com.fentenix.alpha.interfaces.callback.IPayResultCallback;

public final class FenteNix {
    private static String appId;

    public static void init(Activity activity, String appId, String extra) {
        FenteNix.appId = appId;
        if (activity != null) {
            DeviceInfo.getInstance().context = activity.getApplicationContext();
        }
    }

    public static void startPay(Activity activity, String params, int payType, final IPayResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPayResult(2, null, "not paid");
                }
            }
        });
    }
}
