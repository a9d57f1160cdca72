// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.LogResponseBodyHook: reports the response body's end to the logger.
package com.devtools.core.inspector.network;

public class LogResponseBodyHook {
    private final NetworkLogger logger;
    private final String requestId;

    public LogResponseBodyHook(NetworkLogger logger, String requestId) {
        this.logger = logger;
        this.requestId = requestId;
    }

    public void onEOF() {
    }

    public void onError(java.io.IOException e) {
        logger.onRequestFailed(requestId, e.toString());
    }
}
