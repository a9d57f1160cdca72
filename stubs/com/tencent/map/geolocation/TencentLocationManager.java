// Stand-in for Tencent Location SDK com.tencent.map.geolocation.TencentLocationManager. There is no location
// service: a fix comes from the system property "tencent.location" ("lat,lng[,province[,city[,street]]]"), set by
// a test or the start command; without it every request answers ERROR_NETWORK. Answers arrive on the main looper.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<TencentLocationListener> listeners = new HashSet<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    if (!listeners.contains(listener)) {
                        return;
                    }
                }
                Fix fix = Fix.fromProperty(System.getProperty("tencent.location"));
                if (fix != null) {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location service");
                }
            }
        });
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return requestLocationUpdates(request, listener);
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (listeners) {
            if (listener == null) {
                listeners.clear();
            } else {
                listeners.remove(listener);
            }
        }
    }

    static final class Fix implements TencentLocation {
        double lat;
        double lng;
        String province = "";
        String city = "";
        String street = "";
        final long time = System.currentTimeMillis();

        static Fix fromProperty(String value) {
            if (value == null || value.trim().isEmpty()) {
                return null;
            }
            String[] parts = value.split(",");
            if (parts.length < 2) {
                return null;
            }
            try {
                Fix f = new Fix();
                f.lat = Double.parseDouble(parts[0].trim());
                f.lng = Double.parseDouble(parts[1].trim());
                if (parts.length > 2) {
                    f.province = parts[2].trim();
                }
                if (parts.length > 3) {
                    f.city = parts[3].trim();
                }
                if (parts.length > 4) {
                    f.street = parts[4].trim();
                }
                return f;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return "";
        }

        @Override
        public String getStreet() {
            return street;
        }

        @Override
        public String getAddress() {
            return province + city + street;
        }

        @Override
        public double getLatitude() {
            return lat;
        }

        @Override
        public double getLongitude() {
            return lng;
        }

        @Override
        public float getAccuracy() {
            return 0f;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
