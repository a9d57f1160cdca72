// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.CameraPosition; vendor SDK, not available): target and zoom.
package com.tencent.mapsdk.raster.model;

public class CameraPosition {
    public GeoPoint target;
    public float zoom;

    public CameraPosition(GeoPoint target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
