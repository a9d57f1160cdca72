// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the entry of the "aibei" pay SDK. Its pay server is not available, so
// an order goes as the caller gives it to the one pay channel in source, the in-tree Alipay channel (pay type 401 at every caller,
// made by HubFactory), whose Alipay answers "not paid"; the channel's answer comes back as result code 0 (paid) or 2 (not paid).
package com.fentenix.alpha.sdk.main;

import android.app.Activity;

import com.fentenix.alpha.DeviceInfo;
import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.interfaces.callback.IPayResultCallback;
import com.fentenix.alpha.interfaces.callback.PayCallback;
import com.fentenix.alpha.pay.channel.alipay.AliPayHandler;

public final class FenteNix {

    public static void init(Activity activity, String appId, String extra) {
        if (activity != null) {
            DeviceInfo.getInstance().context = activity.getApplicationContext();
        }
    }

    public static void startPay(Activity activity, String params, int payType, final IPayResultCallback callback) {
        HubFactory.getInstance().creatPayChannel(String.valueOf(payType), AliPayHandler.class.getName())
                .startPay(activity, new OrderBean(params, payType), new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        callback.onPayResult(0, null, null);
                    }

                    @Override
                    public void onPayFail(String message) {
                        callback.onPayResult(2, null, message);
                    }

                    @Override
                    public void onPayCancel(int code) {
                        callback.onPayResult(2, null, String.valueOf(code));
                    }
                });
    }
}
