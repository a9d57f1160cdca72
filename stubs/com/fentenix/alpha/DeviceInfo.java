// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the pay SDK's global holder of the host context (set by FenteNix.init).
package com.fentenix.alpha;

import android.content.Context;

public final class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();
    public Context context;

    public static DeviceInfo getInstance() {
        return instance;
    }
}
