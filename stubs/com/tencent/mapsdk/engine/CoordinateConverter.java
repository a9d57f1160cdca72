// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.CoordinateConverter; vendor SDK, not available): geographic to Web
// Mercator conversion, and WGS-84 to GCJ-02 (the offset Chinese map datum).
package com.tencent.mapsdk.engine;

import com.tencent.mapsdk.engine.geometry.MapPoint;
import com.tencent.mapsdk.raster.model.GeoPoint;

public class CoordinateConverter {
    private static final double R = 6378137.0;

    public static MapPoint toMapPoint(GeoPoint point) {
        double x = Math.toRadians(point.longitude) * R;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.latitude) / 2)) * R;
        return new MapPoint(x, y);
    }

    /**
     * WGS-84 longitude/latitude to GCJ-02, returned as {longitude, latitude}.
     */
    public static double[] convert(double longitude, double latitude) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLng = transformLng(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{longitude + dLng, latitude + dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
