// Stand-in for MSA OAID SDK 1.0.x com.bun.miitmdid.core.MdidSdkHelper. No device identifier service exists on this
// host, so InitSdk answers "device not supported" and the listener is not called.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
