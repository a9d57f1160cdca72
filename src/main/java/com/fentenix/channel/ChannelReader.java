/*
 * Finds the app's channel from its own installed APK. It first tries the JSON payload in the
 * signing block and falls back to a marker zip entry only when there is no payload.
 */
package com.fentenix.channel;

import android.content.Context;
import android.text.TextUtils;

import com.fentenix.apk.ApkChannelParser;
import com.fentenix.metadata.ChannelInfo;
import com.fentenix.metadata.JsonFileReader;

import java.io.File;
import java.util.Map;

public class ChannelReader {
	private static final String defaultChannel = "a";

	public static String getChannel(Context context) {
		String path = getApkPath(context);
		if (!TextUtils.isEmpty(path)) {
			ChannelInfo info = null;
			File apkFile = new File(path);
			Map<String, String> extras = JsonFileReader.readJsonMap(apkFile);
			// The channel key is taken out of the map, and the remaining entries are kept as
			// extras.
			if (extras != null) {
				String channel = extras.get("channel");
				extras.remove("channel");
				info = new ChannelInfo(channel, extras);
			}

			String channel = "";
			// Once a payload map exists, its channel is returned even when it is null.
			if (info != null) {
				channel = info.channel;
			} else {
				channel = ApkChannelParser.readChannel(apkFile);
			}

			return channel;
		}

		return null;
	}

	private ChannelReader() {
	}

	private static String getApkPath(Context context) {
		if (context == null) {
			return null;
		}

		String apkPath = null;
		try {
			apkPath = context.getApplicationInfo().sourceDir;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apkPath;
	}
}
