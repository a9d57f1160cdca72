// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: how a request reaches the server.
package com.fentenix.statistics.net;

public enum RequestRoute {
    DIRECT, PROXY
}
