// Stand-in for Walle com.meituan.android.walle.WalleChannelReader. The channel is written into the APK signing
// block by Walle's packer; this build has none, so the channel is null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
