// Stand-in for part of the Baidu location SDK (com.baidu.location.engine.BaseLocationHandler; vendor SDK, not available). Requests go to the
// Baidu location server, which is not available: every request ends in onRequestFailed().
package com.baidu.location.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.collect.CellInfo;
import com.baidu.location.collect.WifiScanResult;

public abstract class BaseLocationHandler {
    static final int MSG_RESULT = 21;
    static final int MSG_FAILED = 63;

    public CellInfo currentCellCache;
    public WifiScanResult currentWifiCache;
    public String wifiResponse;

    public abstract void onLocationResult(Message message);

    public abstract void onRequestFailed();

    /**
     * A request answered from the local cache; there is no cache, so always null.
     */
    public String getCachedRequest() {
        return null;
    }

    public String buildCommonParams() {
        return "&coor=bd09ll&prod=default";
    }

    public class MessageHandler extends Handler {
        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RESULT) {
                onLocationResult(msg);
            } else if (msg.what == MSG_FAILED) {
                onRequestFailed();
            }
        }
    }

    public class Requester {
        private final Handler handler = new MessageHandler();

        public void request(String url) {
            handler.sendEmptyMessage(MSG_FAILED);
        }
    }
}
