// Stand-in for part of the Baidu location SDK (com.baidu.location.engine.LocationObserver; vendor SDK, not available): once a location is ready
// the sensors used for it are stopped.
package com.baidu.location.engine;

public final class LocationObserver {
    private static final LocationObserver instance = new LocationObserver();

    public static LocationObserver getInstance() {
        return instance;
    }

    public void onLocationReady() {
        SensorTracker tracker = SensorTracker.getInstance();
        if (!tracker.collecting) {
            tracker.stopSensors();
        }
    }
}
