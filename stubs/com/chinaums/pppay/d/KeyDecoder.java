// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.d.KeyDecoder (vendor SDK, not in source): the plugin's key decoder. The keys are hidden in this build and no decoder is provided: decode() gives no key bytes.
package com.chinaums.pppay.d;

public final class KeyDecoder {
    public static byte[] decode(String encoded) {
        return new byte[0];
    }
}
