package com.meldatra.tmyl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.comm.lib.app.BaseApplication;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AesCryptoTest {
    private static final String KEY = "0123456789abcdef";
    private static final String TEXT = "{\"nickname\":\"小明\",\"coins\":12}";

    @Test
    public void decryptRestoresWhatEncryptProduced() {
        String cipherText = AesCrypto.encrypt(TEXT, KEY);
        assertNotEquals(TEXT, cipherText);
        assertEquals(TEXT, AesCrypto.decrypt(cipherText, KEY));
    }

    @Test
    public void encryptGivesBase64OfAesEcbPkcs5WithTheKeyBytes() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String expected = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(TEXT.getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, AesCrypto.encrypt(TEXT, KEY).replace("\n", ""));
    }

    @Test
    public void spacesInTheKeyAreIgnored() {
        assertEquals(AesCrypto.encrypt(TEXT, KEY), AesCrypto.encrypt(TEXT, "0123 4567 89ab cdef"));
        assertEquals(TEXT, AesCrypto.decrypt(AesCrypto.encrypt(TEXT, KEY), " 0123456789abcdef "));
    }

    @Test
    public void keyThatIsNot16CharsGivesNull() {
        assertNull(AesCrypto.encrypt(TEXT, "0123456789abcde"));
        assertNull(AesCrypto.decrypt(AesCrypto.encrypt(TEXT, KEY), "0123456789abcdef0"));
    }

    @Test
    public void decryptWithAnotherKeyGivesNull() {
        assertNull(AesCrypto.decrypt(AesCrypto.encrypt(TEXT, KEY), "fedcba9876543210"));
    }
}
