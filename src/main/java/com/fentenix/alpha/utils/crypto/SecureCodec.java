/*
 * Packs request bodies and unpacks responses, with every field length-prefixed through StreamIo.
 * encrypt writes a zero status byte, the version, the AES-encrypted content, the AES key encrypted
 * with the RSA public key, and an MD5 over the plaintext plus the key. decrypt expects a zero
 * status byte and two fields, AES-decrypts the first with the same key, and compares the second
 * with a freshly computed MD5. Both directions use the one AES key held by the instance.
 */
package com.fentenix.alpha.utils.crypto;

import android.util.Base64;

import com.fentenix.alpha.log.LogUtil;
import com.fentenix.alpha.utils.KeyConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

public final class SecureCodec {
	private int version = 29;
	private byte[] aesKey;
	private byte[] rsaPublicKey;


	/**
	 * The AES key is the Base64 decoding of KeyConstants.getKey(). The RSA bytes must be an
	 * X.509-encoded public key for encrypt to succeed.
	 */
	public SecureCodec(byte[] rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
		this.aesKey = Base64.decode(KeyConstants.getKey(), Base64.NO_WRAP);
	}

	public final byte[] encrypt(byte[] content) throws ErrorCodeException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream(4096);
		try {
			// The leading status byte 0 is the same marker that decrypt requires at the start of a
			// response.
			outStream.write(0);

			StreamIo.writeInt(version, outStream);

			byte[] aesKey = this.aesKey;

			// The digest covers the plaintext, not the ciphertext, which is the same input decrypt
			// hashes after decrypting.
			byte[] md5 = CryptoUtils.md5(concat2(content, aesKey));

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// Mode 1 is Cipher.ENCRYPT_MODE.
			cipher.init(1, CryptoUtils.toAesKey(aesKey));
			content = cipher.doFinal(content);

			StreamIo.writeBytes(content, outStream);

			byte[] publicKey = this.rsaPublicKey;

			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);

			KeyFactory keyFactory = KeyFactory.getInstance("RSA");

			cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(1, keyFactory.generatePublic(keySpec));
			byte[] ciphertext = cipher.doFinal(aesKey);

			StreamIo.writeBytes(ciphertext, outStream);

			StreamIo.writeBytes(md5, outStream);
		} catch (Exception ex) {
			throw new ErrorCodeException(100, "加密请求数据时出错", ex);
		}

		return outStream.toByteArray();
	}

	public final byte[] decrypt(byte[] bytes) {
		ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

		// A non-zero first byte is thrown as the error code itself; empty input reads -1 and
		// becomes code -1.
		int code = inputStream.read();

		if (code != 0) {
			LogUtil.debug("Exception @ SecurityCodeBody code: "
					+ String.valueOf(code));
			throw new ErrorCodeException(code);
		}

		byte[] encrypted = null;
		byte[] sig = null;
		try {
			encrypted = StreamIo.readLengthPrefixed(inputStream);

			sig = StreamIo.readLengthPrefixed(inputStream);
		} catch (IOException ex) {
			throw new ErrorCodeException(101, "解析响应数据时出错(1)", ex);
		}
		byte[] aesKey = this.aesKey;

		byte[] decrypted;
		try {

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(2, CryptoUtils.toAesKey(aesKey));

			decrypted = cipher.doFinal(encrypted);
		} catch (Exception e) {

			throw new ErrorCodeException(101, "解析响应数据时出错(2)", e);
		}

		byte[] md5;
		try {
			byte[] content = decrypted;
			aesKey = this.aesKey;

			md5 = CryptoUtils.md5(concat2(content, aesKey));
		} catch (Exception e) {

			throw new ErrorCodeException(101, "解析响应数据时出错(3),做MD5签名失败", e);
		}

		if (!Arrays.equals(sig, md5)) {

			throw new ErrorCodeException("解析响应数据时出错(4),签名不一致");
		}
		return decrypted;
	}

	/**
	 * When the first array is null, the second array itself is returned, not a copy.
	 */
	private static byte[] concat2(byte[] array, byte[] array2) {
		byte[] copy;
		if (array == null) {
			copy = array2;
			return copy;
		} else {
			int l = array.length;
			copy = Arrays.copyOf(array, l + array2.length);
			System.arraycopy(array2, 0, copy, l, array2.length);
			return copy;
		}
	}
}
