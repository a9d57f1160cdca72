// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.request.EnvConfig (vendor SDK, not in source): the plugin environment settings; the UMS front server's values are not available, so every property is empty (front.mod.len is 0).
package com.chinaums.pppay.request;

import java.util.HashMap;
import java.util.Map;

public final class EnvConfig {
    private static final Map<String, String> properties = new HashMap<>();

    static {
        properties.put("front.protocol.version", "0100");
        properties.put("front.n.cer", "");
        properties.put("front.e.cer", "");
        properties.put("front.mod.len", "0");
    }

    public static String getEnvProperty(String name) {
        String value = properties.get(name);
        return value == null ? "" : value;
    }
}
