// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.overlay.Overlay; vendor SDK, not available): a drawn map layer.
package com.tencent.mapsdk.engine.overlay;

public abstract class Overlay {
    private float zIndex;

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
