package com.fentenix.alpha.utils.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;

/**
 * The pay SDK's request/response codec (plain JUnit). Its built-in AES key is hidden in this build (blank), so the
 * codec keys with that blank key, zero-padded to 16 bytes.
 */
public class SecureCodecTest {
    private static final byte[] CONTENT = "{\"transid\":\"T1\"}".getBytes(StandardCharsets.UTF_8);
    private static final byte[] NO_KEY = new byte[0];

    @Test
    public void md5AndAesKeyPadding() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", String.format("%032x", new BigInteger(1, CryptoUtils.md5("abc".getBytes(StandardCharsets.US_ASCII)))));
        assertArrayEquals(new byte[]{1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, CryptoUtils.toAesKey(new byte[]{1, 2}).getEncoded());
        assertEquals(16, CryptoUtils.toAesKey(new byte[20]).getEncoded().length);
    }

    private static byte[] aes(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, CryptoUtils.toAesKey(NO_KEY));
        return cipher.doFinal(data);
    }

    private static byte[] next(DataInputStream in) throws Exception {
        byte[] part = new byte[in.readInt()];
        in.readFully(part);
        return part;
    }

    /** A request: 0, version 29, the AES-sealed content, the AES key sealed for the server's RSA key, MD5(content + key). */
    @Test
    public void requestLayout() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair server = generator.generateKeyPair();

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(new SecureCodec(server.getPublic().getEncoded()).encrypt(CONTENT)));
        assertEquals(0, in.read());
        assertEquals(29, in.readInt());
        assertArrayEquals(CONTENT, aes(Cipher.DECRYPT_MODE, next(in)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, server.getPrivate());
        assertArrayEquals(NO_KEY, rsa.doFinal(next(in)));
        assertArrayEquals(CryptoUtils.md5(CONTENT), next(in));
        assertEquals(-1, in.read());
    }

    private static byte[] response(byte[] sealed, byte[] sig) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        StreamIo.writeBytes(sealed, out);
        StreamIo.writeBytes(sig, out);
        return out.toByteArray();
    }

    /** A response: 0, the AES-sealed content and its MD5, checked. */
    @Test
    public void responseIsOpenedAndItsSignatureChecked() throws Exception {
        byte[] sealed = aes(Cipher.ENCRYPT_MODE, CONTENT);
        SecureCodec codec = new SecureCodec(null);
        assertArrayEquals(CONTENT, codec.decrypt(response(sealed, CryptoUtils.md5(CONTENT))));
        try {
            codec.decrypt(response(sealed, CryptoUtils.md5("other".getBytes(StandardCharsets.UTF_8))));
            fail("a wrong signature is refused");
        } catch (ErrorCodeException e) {
            assertEquals("com.fentenix.alpha.utils.crypto.ErrorCodeException: errCode[101], 解析响应数据时出错(4),签名不一致", e.toString());
        }
    }
}
