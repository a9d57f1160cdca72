// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.BitmapDescriptorFactory; vendor SDK, not available).
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {
    public static MarkerIcon defaultMarker() {
        return MarkerIconFactory.defaultIcon();
    }
}
