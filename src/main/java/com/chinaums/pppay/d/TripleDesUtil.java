/*
 * Decrypts data with triple DES in ECB mode without padding. A key shorter than 24 bytes is first
 * stretched by appending its first 8 bytes.
 */
package com.chinaums.pppay.d;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public final class TripleDesUtil
{
    // Builds a 24-byte key by appending the first 8 bytes of the given key to it.
    public static byte[] padKeyTo24(final byte[] key) {
        final ByteBuffer keyBuffer = ByteBuffer.wrap(key);
        final byte[] head = new byte[8];
        // The key must hold at least 8 bytes, or get throws BufferUnderflowException.
        keyBuffer.get(head);
        ((Buffer) keyBuffer).clear();
        final ByteBuffer padBuffer = ByteBuffer.allocate(24);
        // The key must be at most 16 bytes to leave room for the 8-byte head; a 16-byte key K1|K2
        // becomes K1|K2|K1.
        padBuffer.put(key);
        padBuffer.put(head);
        ((Buffer) padBuffer).flip();
        final byte[] padded = padBuffer.array();
        ((Buffer) padBuffer).clear();
        return padded;
    }
    
    public static byte[] decryptDesEde(final byte[] data, final byte[] key) throws Exception {
        byte[] fullKey = null;
        // Keys of 24 bytes or more are used as given, and DESedeKeySpec reads only their first 24
        // bytes.
        if (key.length < 24) {
            fullKey = padKeyTo24(key);
        }
        else {
            fullKey = key;
        }
        final Key desKey = createDesKey(fullKey);
        // With NoPadding the data length must be a multiple of 8 bytes.
        final Cipher instance = Cipher.getInstance("DESede/ECB/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, desKey);
        return instance.doFinal(data);
    }
    
    public static final Key createDesKey(final byte[] keyBytes) throws Exception {
        return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes));
    }
}
