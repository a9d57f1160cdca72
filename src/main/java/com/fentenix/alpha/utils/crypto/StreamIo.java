/*
 * Handles big-endian, length-prefixed byte fields. writeInt emits four bytes, most significant
 * first. writeBytes puts the length in front of the data and uses -1 for null. readLengthPrefixed
 * reads these fields back.
 */
package com.fentenix.alpha.utils.crypto;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamIo {
	
	public static byte[] readLengthPrefixed(InputStream inputStream)
			throws IOException {
		byte[] buffer;
		int p4 = inputStream.read();
		int p3 = inputStream.read();
		int p2 = inputStream.read();
		int p1 = inputStream.read();
		// If any of the four prefix reads reaches end of stream, reading stops with EOFException.
		if (p4 < 0 || p3 < 0 || p2 < 0 || p1 < 0) {
			throw new EOFException();
		}
		
		int count = (p4 << 24) + (p3 << 16) + (p2 << 8) + (p1 << 0);
		// A prefix of four 0xFF bytes sums to -1 and means null, matching what writeBytes writes
		// for null.
		if (count == -1f) {
			return null;
		} 
		
		buffer = new byte[count];
		
		if(count == 0f) {
			return buffer;
		}
		// The whole body must arrive from a single read call.
		if (count != inputStream.read(buffer, 0, buffer.length)) {
			throw new EOFException();
		}
		
		return buffer;
	}
	

	public static void writeInt(int value, OutputStream outputStream)
			throws IOException {
		
		outputStream.write(0xff & (value >>> 24));
		outputStream.write(0xff & (value >>> 16));
		outputStream.write(0xff & (value >>> 8));
		outputStream.write(0xff & (value >>> 0));
	}
	

	public static void writeBytes(byte[] bytes, OutputStream outputStream)
			throws IOException {
		if (bytes == null) {
			writeInt(-1, outputStream);
			return;
		}
		
		writeInt(bytes.length, outputStream);
		if (bytes.length != 0) {
			outputStream.write(bytes);
		}
	}
}
