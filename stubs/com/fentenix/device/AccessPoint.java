// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the kind of network access point.
package com.fentenix.device;

public enum AccessPoint {
    NONE(false), WIFI(false), MOBILE(true);

    public final boolean mobile;

    AccessPoint(boolean mobile) {
        this.mobile = mobile;
    }
}
