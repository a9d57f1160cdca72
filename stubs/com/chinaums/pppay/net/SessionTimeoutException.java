// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.SessionTimeoutException (vendor SDK, not in source): the server reports the session as expired.
package com.chinaums.pppay.net;

public class SessionTimeoutException extends Exception {
    public SessionTimeoutException(String message) {
        super(message);
    }
}
