// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.LatLng; vendor SDK, not available): a geographic position.
package com.tencent.mapsdk.raster.model;

public class LatLng extends GeoPoint {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
