// Stand-in for Aliyun HTTPDNS com.alibaba.sdk.android.httpdns.HttpDns. There is no HTTPDNS server: hosts resolve
// from the system property "httpdns.hosts" ("host=ip,host2=ip2"), set by a test or the start command; any other
// host gives null, so the caller falls back to the system DNS.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;
import android.util.Log;

public class HttpDns {
    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService() {
                private boolean log;

                @Override
                public void setLogEnabled(boolean enabled) {
                    log = enabled;
                }

                @Override
                public String getIpByHostAsync(String host) {
                    String ip = lookup(host);
                    if (log) {
                        Log.d("httpdns", host + " -> " + ip);
                    }
                    return ip;
                }
            };
        }
        return service;
    }

    static String lookup(String host) {
        String table = System.getProperty("httpdns.hosts");
        if (host == null || table == null) {
            return null;
        }
        for (String entry : table.split(",")) {
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(0, eq).trim().equalsIgnoreCase(host)) {
                String ip = entry.substring(eq + 1).trim();
                return ip.isEmpty() ? null : ip;
            }
        }
        return null;
    }
}
