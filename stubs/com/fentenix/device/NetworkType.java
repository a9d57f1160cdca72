// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the network type and its name.
package com.fentenix.device;

public enum NetworkType {
    NONE("none"), WIFI("wifi"), MOBILE_2G("2g"), MOBILE_3G("3g"), MOBILE_4G("4g"), OTHER("other");

    public final String typeName;

    NetworkType(String typeName) {
        this.typeName = typeName;
    }
}
