// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.ServerException (vendor SDK, not in source): a server reply with an error code.
package com.chinaums.pppay.net;

public class ServerException extends Exception {
    public final String errorCode;

    public ServerException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
