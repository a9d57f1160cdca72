/*
 * Helpers for the codec: an MD5 digest of a byte array, and conversion of raw key bytes into a
 * 16-byte AES key.
 */
package com.fentenix.alpha.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
	public static byte[] md5(byte[] content) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		return md.digest(content);
	}

	/**
	 * A key shorter than 16 bytes is padded with zeros, so 5 bytes become those bytes followed by
	 * eleven zeros; a longer array only has its first 16 bytes used.
	 */
	static SecretKeySpec toAesKey(byte[] array) {
		SecretKeySpec aesKey;
		byte[] workArea = new byte[16];
		// short keys are zero-padded to 16 bytes
		if (array.length < workArea.length) {
			workArea = Arrays.copyOf(array, 16);
			for (int i = array.length; i < workArea.length; i++) {
				workArea[i] = 0x00;
			}
			array = workArea;
		}

		aesKey = new SecretKeySpec(array, 0, 16, "AES");
		return aesKey;
	}
}
