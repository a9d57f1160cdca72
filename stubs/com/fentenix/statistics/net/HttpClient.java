// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the statistics HTTP client, on HttpURLConnection. Returns the status code, or -1 on failure.
package com.fentenix.statistics.net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public final class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public static boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * @param route null or DIRECT connects directly; PROXY uses the system proxy
     * @param host  value for the Host header, or null
     */
    public int execute(String url, String method, byte[] data, RequestRoute route, String host) {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) (route == RequestRoute.PROXY ? target.openConnection() : target.openConnection(Proxy.NO_PROXY));
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (host != null) {
                connection.setRequestProperty("Host", host);
            }
            if (data != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            }
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
