/*
 * Holds the renderer's display and map options: a density level and scale factor picked from the
 * screen dpi, the map provider type, tile size, feature toggles, and the current zoom and tilt.
 * The zoom and tilt setters push their values into the renderer's indicator views and redraw them.
 * setRefreshPending posts message 1 to a RefreshHandler built around this config.
 */
package com.tencent.mapsdk.render;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.tencent.mapsdk.engine.refresh.MapProvider;

/**
 * 地图控件大小及缩放级别等配置类。 TENCENT：腾讯地图 WORLD：国际地图
 */
public final class MapScaleConfig {

    /**
     * The constructor overwrites both defaults in every branch.
     */
    protected float scaleFactor = 0.9f;
    protected int densityLevel = 0;

    public MapProvider.Type mapType = MapProvider.Type.TENCENT;
    public int tileSize = 256;
    public boolean labelsEnabled = true;
    public boolean buildingsEnabled = true;
    public boolean refreshPending = false;
    public boolean compassEnabled = true;

    public int zoomLevel = 0;
    public int tilt = 0;

    final Handler handler;
    MapRenderer mapView;


    public final void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        MapRenderer mapView = this.mapView;
        if (mapView.zoomIndicator != null) {
            mapView.zoomIndicator.level = zoomLevel;
            mapView.zoomIndicator.invalidate();

            // On a zoom change the tilt indicator is also redrawn when visible, but only inside
            // the zoom-indicator branch.
            if (mapView.tiltIndicator.getVisibility() == View.VISIBLE) {
                mapView.tiltIndicator.invalidate();
            }
        }
    }

    public final void setTilt(int tilt) {
        // The field is always stored; the indicator gets the value and a redraw only when it
        // exists and is visible.
        this.tilt = tilt;
        MapRenderer mapView = this.mapView;
        if (mapView.tiltIndicator != null
                && mapView.tiltIndicator.getVisibility() == View.VISIBLE) {
            mapView.tiltIndicator.tilt = tilt;
            mapView.tiltIndicator.invalidate();
        }
    }


    protected MapScaleConfig(MapRenderer mapView) {
        handler = new RefreshHandler(this);
        this.mapView = mapView;

        DisplayMetrics dm = new DisplayMetrics();
        dm = MapRenderer.getContext().getResources().getDisplayMetrics();
        // Maps dpi bands to level and factor: ≤120 gives 1 and 0.5, ≤160 gives 2 and 0.8, ≤240
        // gives 3 and 0.87, ≤320 gives 4 and 1.0, ≤480 gives 5 and 1.5, and above that 6 and 1.8.
        // Example: 440 dpi gives level 5 with factor 1.5.
        int density_left = dm.densityDpi;

        if (density_left <= 120) {
            densityLevel = 1;
            scaleFactor = 0.5f;

        } else {
            if (density_left <= 160) {
                densityLevel = 2;
                scaleFactor = 0.8f;

            } else {
                if (density_left <= 240) {
                    densityLevel = 3;
                    scaleFactor = 0.87f;

                } else {
                    if (density_left <= 320) {
                        densityLevel = 4;
                        scaleFactor = 1.0f;

                    } else {
                        if (density_left <= 480) {
                            densityLevel = 5;
                            scaleFactor = 1.5f;

                        } else {
                            densityLevel = 6;
                            scaleFactor = 1.8f;
                        }
                    }
                }
            }
        }
    }

    public final int getDensityLevel() {
        return densityLevel;
    }

    public final void setRefreshPending(boolean pending) {
        this.refreshPending = pending;
        // Sets the flag before sending message 1, so the handler can read the new value.
        handler.obtainMessage(1).sendToTarget();
    }

    public final boolean isWorldMapType() {
        return mapType == MapProvider.Type.WORLD;
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

}
