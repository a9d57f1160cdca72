// Stand-in for Tencent Location SDK com.tencent.map.geolocation.TencentLocation.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getAddress();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    long getTime();
}
