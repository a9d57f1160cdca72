/*
 * Holds four static key fields that the static initializer fills once, when the class is first
 * loaded.
 */
package com.chinaums.pppay.d;

import com.chinaums.pppay.Environment2;
import com.chinaums.pppay.util.ByteUtil;
import com.chinaums.pppay.util.StringUtil;

public final class CryptoKeys
{
    public static String keyString;
    public static byte[] keyData;
    public static byte[] keyDataDecoded;
    public static byte[] keyDataRaw;
    
    static {
        // Two of the fields pick their source by comparing StringUtil.environmentName with
        // Environment2.EnvironmentNames.value, and that comparison runs only at class load.
        CryptoKeys.keyData = KeyDecoder.decode((StringUtil.environmentName.equals(Environment2.EnvironmentNames.value) ? "" : ""));
        CryptoKeys.keyDataDecoded = ByteUtil.toByteArray((StringUtil.environmentName.equals(Environment2.EnvironmentNames.value) ? "" : ""));
        CryptoKeys.keyDataRaw = KeyDecoder.decode("");
        CryptoKeys.keyString = "";
    }
}
