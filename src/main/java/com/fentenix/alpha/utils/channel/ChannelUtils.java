/*
 * Looks up the channel string on every call, with no caching in this class. A value read from the
 * package file is not written back to SharedPreferences, so later calls read the file again.
 */
package com.fentenix.alpha.utils.channel;

import android.content.Context;
import android.text.TextUtils;

import com.fentenix.alpha.DeviceInfo;
import com.fentenix.alpha.log.LogUtil;
import com.fentenix.alpha.utils.SharedPreferencesUtil;
import com.fentenix.channel.ChannelReader;

public class ChannelUtils {

	private static final String TAG = "a";

	/**
	 * 获取渠道信息，先读 SharedPreferences，没有则从 apk 文件读取，默认 "999"
	 */
	public static String getChannel() {
		Context context = DeviceInfo.getInstance().context;
		if (context == null) {
			return "999";
		}
		
		String channelValue = SharedPreferencesUtil.getChannel(context);
		
		// A stored "999" counts as missing, so the default never hides a real value from the file.
		if (TextUtils.isEmpty(channelValue) || "999".equals(channelValue)) {
			// 从文件读取
			channelValue = ChannelReader.getChannel(context);
			if (TextUtils.isEmpty(channelValue)) {
				channelValue = "999";
			}
	
			LogUtil.d(TAG, "from apk file read channel value = " + channelValue);
		
			return channelValue;
		} else {
			LogUtil.d(TAG, "from SharedPreferences read channel value = " + channelValue);
			return channelValue;
		}
	
	}
}
