// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.render.MapRenderer; vendor SDK, not available): the map engine
// behind a MapView: canvas, projection, overlays, tiles and the zoom/tilt indicators.
package com.tencent.mapsdk.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.tencent.mapsdk.core.render.MapListeners;
import com.tencent.mapsdk.engine.refresh.TileRefresher;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.util.ArrayList;
import java.util.List;

public class MapRenderer {
    private static Context context;
    private static final List<MapRenderer> renderers = new ArrayList<>();
    private static boolean paused;

    public static class ZoomIndicator extends View {
        public int level;

        public ZoomIndicator(Context context) {
            super(context);
        }
    }

    public static class TiltIndicator extends View {
        public int tilt;

        public TiltIndicator(Context context) {
            super(context);
        }
    }

    public final MapView mapView;
    public final MapListeners listeners = new MapListeners();
    public final MapScaleConfig scaleConfig;
    public final Projection projection;
    public final TileRefresher tileRefresher = new TileRefresher(this);
    public final OverlayManager overlayManager;
    public final MapCanvasView mapCanvas;
    public View surfaceView;
    public Bitmap drawingCache;
    public Rect clipRect;
    public boolean layerEnabled;
    public boolean drawComplete;
    public ZoomIndicator zoomIndicator;
    public TiltIndicator tiltIndicator;

    public MapRenderer(MapView mapView) {
        context = mapView.getContext().getApplicationContext();
        this.mapView = mapView;
        this.scaleConfig = new MapScaleConfig(this);
        this.projection = new Projection(this);
        this.overlayManager = new OverlayManager(this);
        this.mapCanvas = new MapCanvasView(this);
        this.projection.canvas = mapCanvas;
        this.surfaceView = mapCanvas;
        this.zoomIndicator = new ZoomIndicator(mapView.getContext());
        this.tiltIndicator = new TiltIndicator(mapView.getContext());
        renderers.add(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * There is no Tencent key server to check the map key against; the placeholder map takes any key.
     */
    public static boolean isAuthorized() {
        return true;
    }

    /**
     * Stops drawing for every map until refresh() is asked for again.
     */
    public static void pause() {
        paused = true;
    }

    public void requestRender() {
        paused = false;
        mapCanvas.postInvalidate();
        mapView.requestLayout();
    }

    public void refresh() {
        if (!paused) {
            overlayManager.refresh();
            mapCanvas.postInvalidate();
        }
    }

    public void destroy() {
        overlayManager.release();
        renderers.remove(this);
    }
}
