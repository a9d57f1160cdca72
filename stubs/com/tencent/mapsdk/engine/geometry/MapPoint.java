// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.geometry.MapPoint; vendor SDK, not available): a point in world
// (Web Mercator, metres) coordinates.
package com.tencent.mapsdk.engine.geometry;

public class MapPoint {
    public double x;
    public double y;

    public MapPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
