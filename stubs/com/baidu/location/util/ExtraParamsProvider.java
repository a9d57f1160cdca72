// Stand-in for part of the Baidu location SDK (com.baidu.location.util.ExtraParamsProvider; vendor SDK, not available): extra request parameters.
package com.baidu.location.util;

public final class ExtraParamsProvider {
    private static final ExtraParamsProvider instance = new ExtraParamsProvider();

    public static ExtraParamsProvider getInstance() {
        return instance;
    }

    /**
     * The SDK version parameter; the device parameters are added only when full is true.
     */
    public String getParams(boolean full) {
        return full ? "&sdk=7.5&os=android" : "&sdk=7.5";
    }
}
