// Stand-in for the ChinaUMS pay plugin's result helper in com.chinaums.pppay.f (vendor SDK part not in source):
// message building, Alipay presence check and opening an Alipay QR code payment.
package com.chinaums.pppay.f;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class ResultFormatter {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * The simple class name of the response, or of the base type when the response is null.
     */
    public static String typeName(Object response, Class<?> baseType) {
        return response != null ? response.getClass().getSimpleName() : baseType.getSimpleName();
    }

    /**
     * The message, followed by the source in brackets when one is given.
     */
    public static String buildMessage(String message, String source) {
        if (source == null || source.length() == 0) {
            return message;
        }
        return message + "(" + source + ")";
    }

    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAlipayQrCode(Context context, String qrCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(qrCode)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
