package com.chinaums.pppay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.chinaums.pppay.d.RsaUtil;
import com.chinaums.pppay.d.TripleDesUtil;
import com.chinaums.pppay.f.PaySdkManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;

/** The UMS plugin's 3DES and RSA helpers and its URL encoding (plain JUnit). */
public class ChinaumsCryptoTest {
    private static final byte[] KEY16 = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] PLAIN = "order-42 paid?  ".getBytes(StandardCharsets.US_ASCII); // 16 bytes, no padding

    /** A 16-byte key is used as the 3-key K1 K2 K1: what that 24-byte key encrypts, the 16-byte key decrypts. */
    @Test
    public void tripleDesRoundTripWithATwoPartKey() throws Exception {
        byte[] key24 = TripleDesUtil.padKeyTo24(KEY16);
        assertArrayEquals(Arrays.copyOf(KEY16, 8), Arrays.copyOfRange(key24, 16, 24));
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, TripleDesUtil.createDesKey(key24));
        byte[] sealed = cipher.doFinal(PLAIN);

        assertFalse(Arrays.equals(PLAIN, sealed));
        assertArrayEquals(PLAIN, TripleDesUtil.decryptDesEde(sealed, KEY16));
        assertArrayEquals(PLAIN, TripleDesUtil.decryptDesEde(sealed, key24));
    }

    @Test
    public void rsaEncryptsForTheKeysOwnerOnly() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();

        byte[] sealed = RsaUtil.rsaEncrypt(PLAIN, pub.getModulus().toByteArray(), pub.getPublicExponent().toByteArray());
        assertEquals(128, sealed.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertArrayEquals(PLAIN, cipher.doFinal(sealed));
        // PKCS#1 padding is random: the same data seals differently each time.
        assertFalse(Arrays.equals(sealed, RsaUtil.rsaEncrypt(PLAIN, pub.getModulus().toByteArray(), pub.getPublicExponent().toByteArray())));
        // A key that cannot encrypt gives no result.
        assertNull(RsaUtil.rsaEncrypt(PLAIN, new byte[]{7}, pub.getPublicExponent().toByteArray()));
    }

    @Test
    public void tradeInfoIsUrlEncodedAsUtf8() {
        assertEquals("%7B%22merOrderId%22%3A%22A+1%26b%3D%E4%B8%AD%22%7D", PaySdkManager.encodeUrl("{\"merOrderId\":\"A 1&b=中\"}"));
    }
}
