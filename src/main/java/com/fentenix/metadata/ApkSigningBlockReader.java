/*
 * Reads a UTF-8 string from the APK signing block. readBlockMap opens the file read-only, has
 * SigningBlockUtils locate the block and split it into a map keyed by Integer ids, and then closes
 * the channel and file. readPayload takes the value stored under one id and copies its bytes.
 */
package com.fentenix.metadata;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSigningBlockReader {
	public static String readPayload(File apkFile) {
		Map map = readBlockMap(apkFile);
		byte[] voucher = null;
		if (map != null) {
			// the payload is stored under this fixed block id
			ByteBuffer buffer = (ByteBuffer) map.get(Integer.valueOf(1768972665));
			if (buffer != null) {
				// Only the bytes from position to limit are copied, shifted by the array offset,
				// so a slice of a larger buffer gives just its own bytes.
				byte[] array = buffer.array();
				int off = buffer.arrayOffset();
				int start = buffer.position() + off;
				int end = off + buffer.limit();

				voucher = Arrays.copyOfRange(array, start, end);
			}
		}
		if (voucher == null) {
			return null;
		}
		String str = null;
		try {
			str = new String(voucher, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	private static Map readBlockMap(File apkFile) {
		Map map = null;
		RandomAccessFile raf = null;
		FileChannel channel = null;
		Pair pair = null;
		try {
			raf = new RandomAccessFile(apkFile, "r");
			channel = raf.getChannel();
			pair = SigningBlockUtils.findSigningBlock(channel);
			// A format or I/O failure leaves map null, which readPayload reports as no payload.
			map = SigningBlockUtils.findIdValues((ByteBuffer) pair.first);
		} catch (ApkFormatException e) {
			// no usable signing block: return no map
		} catch (IOException e)
		{
			
		} finally
		{
			if(channel!=null)
			{
				try
				{
					channel.close();
				}
				catch(IOException e)
				{
					
				}
			}
			if(raf!=null)
			{
				try
				{
					raf.close();
				}
				catch(IOException e)
				{
					
				}
			}
		}
		return map;
	}
}
