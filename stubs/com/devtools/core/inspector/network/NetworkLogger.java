// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.NetworkLogger: the reporter interface.
package com.devtools.core.inspector.network;

import java.io.IOException;
import java.io.InputStream;

public interface NetworkLogger {
    boolean isEnabled();

    void onRequest(RequestData request);

    void onRequestFailed(String requestId, String errorText);

    void onDataSent(String requestId, int dataLength, int encodedDataLength);

    void onResponse(ResponseData response);

    InputStream wrapResponseStream(String requestId, String contentType, String contentEncoding, InputStream inputStream, LogResponseBodyHook hook);

    interface RequestData {
        String id();

        String url();

        String method();

        byte[] body() throws IOException;

        int headerCount();

        String headerName(int index);

        String headerValue(int index);

        String firstHeaderValue(String name);
    }

    interface ResponseData {
        String requestId();

        String url();

        int statusCode();

        String reasonPhrase();

        int connectionId();

        boolean fromCache();

        int headerCount();

        String headerName(int index);

        String headerValue(int index);

        String firstHeaderValue(String name);
    }
}
