/*
 * Finds the first APK zip entry whose name starts with META-INF/iu1 and returns the rest of that
 * name as the channel.
 */
package com.fentenix.apk;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkChannelParser {

	public static String readChannel(File apkFile) {
		String channel = null;
		try (ZipFile zipfile = new ZipFile(apkFile)) {
			Enumeration<?> entries = zipfile.entries();
			String name = "";
			while (entries.hasMoreElements()) {
				ZipEntry zipEntry = (ZipEntry) entries.nextElement();
				if (zipEntry.getName().startsWith("META-INF/iu1")) {
					name = zipEntry.getName();
					break;
				}
			}

			if (name.contains("META-INF/iu1")) {
				// An entry named "META-INF/iu1abc" yields "abc". If no entry matches or the zip
				// cannot be opened, the result is null.
				channel = name.substring("META-INF/iu1".length());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println("channel:" + channel);
		return channel;
	}
}
