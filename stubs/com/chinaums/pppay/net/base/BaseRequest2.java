// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.base.BaseRequest2 (vendor SDK, not in source): the request base: transaction code, session extra and JSON content.
package com.chinaums.pppay.net.base;

import com.chinaums.pppay.R;
import com.google.gson.Gson;

import java.util.Map;

public class BaseRequest2 {
    public static final Gson gson = new Gson();

    public transient String content;
    public String sessionExtra;
    protected transient String transCode = "";

    public String getTransCode() {
        return transCode;
    }

    /**
     * Message ids for the connecting, sending and receiving stages of the loading dialog.
     */
    public static int[] getProgressMessages() {
        return new int[]{R.string.ppplugin_connecting, R.string.ppplugin_sending, R.string.ppplugin_receiving};
    }

    public static String encode(Map<String, String> extraInfo) {
        return extraInfo == null || extraInfo.isEmpty() ? "" : gson.toJson(extraInfo);
    }
}
