// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.NetworkUnavailableException (vendor SDK, not in source): no network path to the server.
package com.chinaums.pppay.net;

public class NetworkUnavailableException extends Exception {
    public NetworkUnavailableException() {
        super("network unavailable");
    }
}
