/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding and carries the ciphertext
 * as Base64. The key string is used as its UTF-8 bytes. Both methods strip spaces from the key and
 * require exactly 16 characters. Any failure prints a message and returns null instead of
 * throwing.
 */
package com.meldatra.tmyl.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    public static String encrypt(String content, String key) {
        try {
            // Spaces are removed before the length check, so only non-space characters count
            // toward the 16; a null key throws here and the catch returns null.
            key = key.replaceAll(" ", "");
            // 判断Key是否为16位
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // The check counts characters, not bytes; 16 ASCII characters give a 128-bit key.
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }

            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
            // Base64.DEFAULT may insert line breaks in the output; decrypt decodes with the same
            // flag.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            System.out.println(e.toString());

        }
        // Reached only when an exception was caught above.
        return null;
    }

    public static String decrypt(String src1, String key) {
        try {

            key = key.replaceAll(" ", "");
            // 判断Key是否正确
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Malformed Base64 throws here, and the outer catch returns null.
            byte[] encrypted1 = Base64.decode(src1, Base64.DEFAULT);
            try {
                // A wrong key or altered data usually fails the padding check here, which returns
                // null.
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, "utf-8");
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }
}
