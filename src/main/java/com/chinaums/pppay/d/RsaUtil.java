/*
 * Encrypts one block with an RSA public key given as raw modulus and exponent bytes, using PKCS#1
 * v1.5 padding, and returns null instead of throwing on any failure.
 */
package com.chinaums.pppay.d;

import java.math.BigInteger;

import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.encodings.PKCS1Encoding;
import org.spongycastle.crypto.engines.RSAEngine;
import org.spongycastle.crypto.params.RSAKeyParameters;

public final class RsaUtil
{
    public static final byte[] rsaEncrypt(final byte[] data, final byte[] modulus, final byte[] exponent) {
        byte[] result = null;
        try {
            // Signum 1 reads the bytes as unsigned big-endian, so a leading byte of 0x80 or more
            // does not make the value negative.
            final BigInteger bigInteger = new BigInteger(1, modulus);
            final BigInteger bigInteger2 = new BigInteger(1, exponent);
            final RSAKeyParameters rsaKeyParameters = new RSAKeyParameters(false, bigInteger, bigInteger2);
            final RSAEngine rsaEngine = new RSAEngine();
            final PKCS1Encoding pkcsEncoding = new PKCS1Encoding((AsymmetricBlockCipher)rsaEngine);
            ((AsymmetricBlockCipher)pkcsEncoding).init(true, rsaKeyParameters);
            // Only one block is processed. For a 1024-bit key, data may be at most 117 bytes,
            // which is the modulus size less 11 bytes of padding; longer data throws, and null is
            // returned.
            result = ((AsymmetricBlockCipher)pkcsEncoding).processBlock(data, 0, data.length);
        }
        catch (Exception ex) {
            return null;
        }
        return result;
    }
}
