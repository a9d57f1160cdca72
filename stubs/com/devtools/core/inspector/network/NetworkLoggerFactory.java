// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.NetworkLoggerFactory: no inspector is attached, so the logger is disabled and passes streams through.
package com.devtools.core.inspector.network;

import java.io.InputStream;

public class NetworkLoggerFactory {
    private static final NetworkLogger DISABLED = new NetworkLogger() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void onRequest(RequestData request) {
        }

        @Override
        public void onRequestFailed(String requestId, String errorText) {
        }

        @Override
        public void onDataSent(String requestId, int dataLength, int encodedDataLength) {
        }

        @Override
        public void onResponse(ResponseData response) {
        }

        @Override
        public InputStream wrapResponseStream(String requestId, String contentType, String contentEncoding, InputStream inputStream, LogResponseBodyHook hook) {
            return inputStream;
        }
    };

    public static NetworkLogger getInstance() {
        return DISABLED;
    }
}
