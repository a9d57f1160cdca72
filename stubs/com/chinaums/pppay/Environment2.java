// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.Environment2 (vendor SDK, not in source): names of the plugin environments.
package com.chinaums.pppay;

public final class Environment2 {
    public static final class EnvironmentNames {
        public static final String value = "test";
    }
}
