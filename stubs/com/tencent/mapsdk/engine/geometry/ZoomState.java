// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.geometry.ZoomState; vendor SDK, not available): zoom level and the
// matching scale (metres per pixel at 256-pixel tiles).
package com.tencent.mapsdk.engine.geometry;

public class ZoomState {
    public static int minZoomLevel = 3;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    public double zoomLevel;
    public double scale;

    public ZoomState(double zoomLevel) {
        setZoomLevel(zoomLevel);
    }

    public static double scaleForZoom(double zoomLevel) {
        return EARTH_CIRCUMFERENCE / (256 * Math.pow(2, zoomLevel));
    }

    public void setZoomLevel(double zoomLevel) {
        this.zoomLevel = zoomLevel;
        this.scale = scaleForZoom(zoomLevel);
    }

    public void setScale(double scale) {
        this.scale = scale;
        this.zoomLevel = Math.log(EARTH_CIRCUMFERENCE / (256 * scale)) / Math.log(2);
    }
}
