// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.Marker; vendor SDK, not available): the public handle of a marker.
package com.tencent.mapsdk.raster.model;

import com.tencent.mapsdk.marker.MarkerOverlay;

public class Marker {
    private final MarkerOverlay overlay;

    public Marker(MarkerOverlay overlay) {
        this.overlay = overlay;
    }

    public String getId() {
        return overlay.getMarkerId();
    }
}
