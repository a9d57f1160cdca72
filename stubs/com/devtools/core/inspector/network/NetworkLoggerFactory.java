// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.NetworkLoggerFactory: no inspector is attached.
// With the system property network.log set, a console inspector prints each request ("[net] #id METHOD url (body bytes)",
// the body read back through the interceptor's record) and its response ("[net] #id status reason"); otherwise the
// logger is disabled and passes streams through. A test may attach its own inspector.
package com.devtools.core.inspector.network;

import java.io.IOException;
import java.io.InputStream;

public class NetworkLoggerFactory {
    private static NetworkLogger instance = new NetworkLogger() {
        @Override
        public boolean isEnabled() {
            return System.getProperty("network.log") != null;
        }

        @Override
        public void onRequest(RequestData request) {
            String body;
            try {
                byte[] bytes = request.body();
                body = bytes == null ? "" : " (" + bytes.length + " bytes)";
            } catch (IOException e) {
                body = " (" + e + ")";
            }
            System.out.println("  [net] #" + request.id() + " " + request.method() + " " + request.url() + body);
        }

        @Override
        public void onRequestFailed(String requestId, String errorText) {
            System.out.println("  [net] #" + requestId + " failed: " + errorText);
        }

        @Override
        public void onDataSent(String requestId, int dataLength, int encodedDataLength) {
        }

        @Override
        public void onResponse(ResponseData response) {
            System.out.println("  [net] #" + response.requestId() + " " + response.statusCode() + " " + response.reasonPhrase());
        }

        @Override
        public InputStream wrapResponseStream(String requestId, String contentType, String contentEncoding, InputStream inputStream, LogResponseBodyHook hook) {
            return inputStream;
        }
    };

    public static NetworkLogger getInstance() {
        return instance;
    }

    public static void attach(NetworkLogger logger) {
        instance = logger;
    }
}
