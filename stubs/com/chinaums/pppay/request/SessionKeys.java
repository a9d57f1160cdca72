// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.request.SessionKeys (vendor SDK, not in source): the session key pair kept while an order exists.
package com.chinaums.pppay.request;

public final class SessionKeys {
    public static final SessionKeys sharedInstance = new SessionKeys();

    public byte[] primaryKey;
    public byte[] secondaryKey;
}
