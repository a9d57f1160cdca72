/*
 * Singleton SensorEventListener for the rotation-vector and pressure sensors. startSensors
 * registers whichever of the two is enabled and present, and stopSensors unregisters both and
 * drops the manager. onSensorChanged turns rotation events into an azimuth in whole degrees from 0
 * to 359. It turns pressure events into lastPressure, an altitude and, while collecting,
 * per-second history. getPressure returns the latest-second average while collecting and the last
 * reading otherwise.
 */
package com.baidu.location.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.location.LocationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SensorTracker implements SensorEventListener {
    public static SensorTracker sInstance;

    double altitude = Double.MIN_VALUE;
    float azimuth;
    public boolean rotationEnabled = false;
    public SensorManager sensorManager;
    public boolean collecting = false;
    public boolean pressureEnabled = false;
    public boolean hasPressureSensor = false;
    private float lastPressure = 0.0f;
    private long lastPressureTime = 0L;
    /**
     * Key is the epoch second (milliseconds divided by 1000, cast to int); the value holds the
     * readings received in that second.
     */
    private Map<Integer, List<Float>> pressureHistory = new ConcurrentHashMap<>();
    private float[] rotationValues;
    private float[] pressureValues;
    private boolean registered = false;
    public long lastSensorTime = 0L;
    public boolean pressureRegistered = false;

    public static synchronized SensorTracker getInstance() {
        if (sInstance == null) {
            sInstance = new SensorTracker();
        }
        return sInstance;
    }

    /**
     * Any exception here, such as a missing context or manager, leaves hasPressureSensor false.
     */
    private SensorTracker() {
        try {
            if (sensorManager == null) {
                sensorManager = (SensorManager) LocationContext.getContext().getSystemService(Context.SENSOR_SERVICE);
            }
            if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
                hasPressureSensor = true;
            }
        } catch (Exception ignore) {
            hasPressureSensor = false;
        }
    }

    // Average of the readings collected in the most recent second.
    private float getAveragePressure() {
        // History is cleared on every call, so consecutive calls average only readings since the
        // previous call, and an empty history gives 0. Example: {100: [1000, 1002], 101: [1004,
        // 1006]} picks second 101 and returns 1005.
        try {
            synchronized (this) {
                float average = 0.0f;
                if (hasPressureSensor && lastPressureTime > 0L && pressureHistory.size() > 0) {
                    int latestSecond = 0;
                    for (Integer second : pressureHistory.keySet()) {
                        if (second > latestSecond) {
                            latestSecond = second;
                        }
                    }
                    if (pressureHistory.get(latestSecond) != null) {
                        List<Float> pressures = pressureHistory.get(latestSecond);
                            for (float value : pressures) {
                                average += value;
                            }
                        average /= pressures.size();
                    }
                }
                pressureHistory.clear();
                return average;
            }
        } catch (Exception ignore) {
            return 0.0f;
        }
    }

    /**
     * registered becomes true even when no sensor was registered, so later calls do nothing until
     * stopSensors runs.
     */
    public synchronized void startSensors() {
        if (registered) {
            return;
        }
        if (!rotationEnabled && !pressureEnabled) {
            return;
        }

        if (sensorManager == null) {
            sensorManager = (SensorManager) LocationContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (rotationSensor != null && rotationEnabled) {
                sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            if (pressureSensor != null && pressureEnabled) {
                sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
                pressureRegistered = true;
            }
        }
        registered = true;
    }

    /**
     * The manager is nulled, so the next startSensors fetches it again. lastPressure is reset, so
     * outside collection getPressure returns 0 until a new reading arrives.
     */
    public synchronized void stopSensors() {
        if (!registered) {
            return;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
            pressureRegistered = false;
        }
        registered = false;
        lastPressure = 0.0f;
        pressureHistory.clear();
    }

    /**
     * Returns 0 when there is no pressure sensor or no reading has arrived yet.
     */
    public float getPressure() {
        if (hasPressureSensor && lastPressureTime > 0L) {
            if (collecting) {
                return getAveragePressure();
            }
            if (lastPressure > 0.0f) {
                return lastPressure;
            }
        }
        return 0.0f;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    @SuppressLint("NewApi")
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type != Sensor.TYPE_PRESSURE) {
            if (type == Sensor.TYPE_ROTATION_VECTOR) {
                // getOrientation yields the azimuth in radians from -π to π. Negative degrees are
                // shifted by 360 and floored; for example, -90.4° becomes 269.6 and then 269.
                rotationValues = event.values.clone();
                if (rotationValues != null) {
                    float[] r = new float[9];
                    try {
                        SensorManager.getRotationMatrixFromVector(r, rotationValues);
                        float[] degrees = new float[3];
                        SensorManager.getOrientation(r, degrees);
                        azimuth = (float) Math.toDegrees(degrees[0]);
                        azimuth = (float) Math.floor(azimuth >= 0.0f ? azimuth : azimuth + 360.0f);
                    } catch (Exception ignore) {
                        azimuth = 0.0f;
                    }
                }
            }
            return;
        }
        try {
            pressureValues = event.values.clone();
            lastPressure = pressureValues[0];
            lastPressureTime = System.currentTimeMillis();
            if (collecting) {
                // Example: a reading at 12 345 678 ms goes into bucket 12 345.
                int sec = (int) (lastPressureTime / 1000L);
                if (pressureHistory.get(sec) == null) {
                    pressureHistory.put(sec, new ArrayList<Float>());
                }
                pressureHistory.get(sec).add(lastPressure);
            }
            // Altitude in metres from the standard-atmosphere formula, relative to sea-level
            // pressure of 1013.25 hPa.
            altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressureValues[0]);
        } catch (Exception ignore) {
        }
    }
}
