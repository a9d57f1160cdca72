// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.LogRecord: the request body captured while it is written.
package com.devtools.core.inspector.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class LogRecord {
    public NetworkLogger logger;
    public String mRequestId;
    public ByteArrayOutputStream bodyStream;
    public LogBodySink countingSink;

    public LogRecord(NetworkLogger logger, String requestId) {
        this.logger = logger;
        this.mRequestId = requestId;
    }

    public boolean hasBody() {
        return bodyStream != null;
    }

    public void closeBody() {
        if (countingSink != null) {
            try {
                countingSink.close();
            } catch (IOException e) {
                // nothing was lost: the bytes are already in bodyStream
            }
        }
    }
}
