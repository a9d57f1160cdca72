// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.PaddingUtil (vendor SDK, not in source): fixed-width header fields.
package com.chinaums.pppay.net;

public final class PaddingUtil {

    /**
     * Pads with spaces on the right, or cuts, to exactly length characters.
     */
    public static String pad(String value, int length) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        if (sb.length() > length) {
            return sb.substring(0, length);
        }
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
