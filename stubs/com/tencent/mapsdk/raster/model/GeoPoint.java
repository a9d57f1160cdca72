// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.GeoPoint; vendor SDK, not available): a latitude/longitude pair.
package com.tencent.mapsdk.raster.model;

public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
