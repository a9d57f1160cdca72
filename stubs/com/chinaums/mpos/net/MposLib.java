// Stand-in for com.chinaums.mpos.net.MposLib, the ChinaUMS plugin's native crypto library (libmpos .so,
// not available). Local Java crypto in its place: a(key)/b(key) derive the 3DES data key and the MAC key,
// a(data,pk) encrypts, b(data,pk) decrypts, c(data,sk) gives an 8-byte MAC, and
// a(data,modulusHex,exponentHex,len) RSA-encrypts (empty when no public key is configured).
package com.chinaums.mpos.net;

import com.chinaums.pppay.d.RsaUtil;
import com.chinaums.pppay.util.ByteUtil;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MposLib {

    private static byte[] derive(String label, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Arrays.copyOf(digest.digest((label + key).getBytes("UTF-8")), 24);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] a(String key) {
        return derive("data:", key);
    }

    public static byte[] b(String key) {
        return derive("mac:", key);
    }

    private static byte[] desede(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] a(byte[] data, byte[] primaryKey) {
        return desede(Cipher.ENCRYPT_MODE, data, primaryKey);
    }

    public static byte[] b(byte[] data, byte[] primaryKey) {
        return desede(Cipher.DECRYPT_MODE, data, primaryKey);
    }

    public static byte[] c(byte[] data, byte[] secondaryKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secondaryKey, "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(data), 8);
        } catch (Exception e) {
            return new byte[8];
        }
    }

    public static byte[] a(byte[] data, String modulusHex, String exponentHex, int keyLength) {
        if (modulusHex == null || modulusHex.isEmpty() || exponentHex == null || exponentHex.isEmpty()) {
            return new byte[0];
        }
        byte[] result = RsaUtil.rsaEncrypt(data, ByteUtil.toByteArray(modulusHex), ByteUtil.toByteArray(exponentHex));
        return result == null ? new byte[0] : result;
    }
}
