// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.GeoPosition; vendor SDK, not available): a marker position.
package com.tencent.mapsdk.raster.model;

public class GeoPosition extends GeoPoint {
    public GeoPosition(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
