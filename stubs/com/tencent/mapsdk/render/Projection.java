// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.render.Projection; vendor SDK, not available): screen/world conversion and
// zoom limits of a map.
package com.tencent.mapsdk.render;

import com.tencent.mapsdk.engine.geometry.MapPoint;
import com.tencent.mapsdk.engine.geometry.ZoomState;
import com.tencent.mapsdk.raster.model.GeoPoint;

public class Projection {

    public static class ZoomLimits {
        public int min;
        public int max;

        ZoomLimits(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public void setZoomLevel(int min) {
            this.min = min;
        }
    }

    public final MapRenderer renderer;
    public MapCanvasView canvas;
    public double pendingWidth;
    public double pendingHeight;
    public boolean lockZoom;
    public final ZoomLimits zoomLimits = new ZoomLimits(3, 18);
    public final ZoomLimits absoluteZoomLimits = new ZoomLimits(3, 18);
    private MapPoint center = new MapPoint(0, 0);

    Projection(MapRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * The visible world width (true) or height (false) in metres.
     */
    public double measure(boolean width) {
        if (canvas == null) {
            return 0;
        }
        return (width ? canvas.getWidth() : canvas.getHeight()) * canvas.zoomState.scale;
    }

    public ZoomState clampZoom(ZoomState state) {
        if (state.zoomLevel < zoomLimits.min) {
            state.setZoomLevel(zoomLimits.min);
        } else if (state.zoomLevel > zoomLimits.max) {
            state.setZoomLevel(zoomLimits.max);
        }
        return state;
    }

    public void setCenter(MapPoint center) {
        this.center = center;
    }

    /**
     * The geographic position under a screen pixel.
     */
    public GeoPoint fromScreenLocation(int x, int y) {
        if (canvas == null) {
            return null;
        }
        double scale = canvas.zoomState.scale;
        double mx = center.x + (x - canvas.getWidth() / 2.0) * scale;
        double my = center.y - (y - canvas.getHeight() / 2.0) * scale;
        double r = 6378137.0;
        double lng = Math.toDegrees(mx / r);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(my / r)) - Math.PI / 2);
        return new GeoPoint(lat, lng);
    }
}
