/*
 * Runnable that unregisters the shared SensorTracker from the pressure sensor and clears its
 * pressureRegistered flag, unless the tracker is collecting or has no sensor manager.
 */
package com.baidu.location.engine;

import android.hardware.Sensor;

public final class SensorStopTask implements Runnable {
    final SensorTracker tracker;

    public SensorStopTask(SensorTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.sensorManager != null && !tracker.collecting) {
            Sensor pressureSensor = tracker.sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            tracker.sensorManager.unregisterListener(SensorTracker.sInstance, pressureSensor);
            tracker.pressureRegistered = false;
        }
    }
}
