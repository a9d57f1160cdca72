/*
 * Resolves host names for OkHttp through the HTTPDNS service and falls back to the system resolver
 * when that service gives no address. One instance is created lazily and shared, so the context
 * passed on the first getInstance call is the one that configures it.
 */
package com.meldatra.tmyl.api;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class HttpDnsResolver implements Dns {

    private static HttpDnsResolver instance;

    HttpDnsService httpDns;

    private HttpDnsResolver(Context context) {
        httpDns = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
        httpDns.setLogEnabled(true);
    }

    public static HttpDnsResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsResolver(context);
        }
        return instance;
    }

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // getIpByHostAsync returns without waiting on a network lookup. A null result sends this
        // lookup to Dns.SYSTEM.
        String ip = httpDns.getIpByHostAsync(hostname);
        if (ip != null) {
            // getAllByName on a literal IP address makes no DNS query and yields a one-element
            // list.
            return Arrays.asList(InetAddress.getAllByName(ip));
        } else {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
