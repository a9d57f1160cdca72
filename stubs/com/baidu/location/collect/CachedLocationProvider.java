// Stand-in for part of the Baidu location SDK (com.baidu.location.collect.CachedLocationProvider; vendor SDK, not available): the last location
// kept offline, as BDLocation JSON.
package com.baidu.location.collect;

public final class CachedLocationProvider {
    private static final CachedLocationProvider instance = new CachedLocationProvider();
    private String locationJson;

    public static CachedLocationProvider getInstance() {
        return instance;
    }

    public synchronized boolean hasLocation() {
        return locationJson != null;
    }

    public synchronized String getLocationJson() {
        return locationJson;
    }

    public synchronized void setLocationJson(String json) {
        this.locationJson = json;
    }
}
