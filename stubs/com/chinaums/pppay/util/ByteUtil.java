// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.util.ByteUtil (vendor SDK, not in source): byte array helpers for the packet format (4-byte big-endian length prefixes).
package com.chinaums.pppay.util;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ByteUtil {

    public static byte[] concat(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    /**
     * The data preceded by its length as 4 big-endian bytes.
     */
    public static byte[] withLength(byte[] data) {
        byte[] body = data == null ? new byte[0] : data;
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }

    public static int toInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }

    /**
     * Hex text to bytes; an empty text gives an empty array.
     */
    public static byte[] toByteArray(String hex) {
        int length = hex == null ? 0 : hex.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }
}
