// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.request.SessionState (vendor SDK, not in source): the plugin session: server tag, extra info and whether an order exists.
package com.chinaums.pppay.request;

import java.util.HashMap;
import java.util.Map;

public final class SessionState {
    private static final SessionState instance = new SessionState();
    private static boolean order;

    public String tag = "";
    public Map<String, String> extraInfo = new HashMap<>();

    public static SessionState getInstance() {
        return instance;
    }

    public static boolean hasOrder() {
        return order;
    }

    public static void setOrder(boolean hasOrder) {
        order = hasOrder;
    }

    public static void clearOrder() {
        order = false;
        instance.tag = "";
        instance.extraInfo.clear();
    }
}
