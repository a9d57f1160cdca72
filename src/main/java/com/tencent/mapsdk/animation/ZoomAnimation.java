/*
 * Zooms the canvas to zoomLevel around the view middle, using the inherited animated flag and
 * callback; zoomTo fixes the length at 500 ms, so the inherited duration is not used.
 */
package com.tencent.mapsdk.animation;

import com.tencent.mapsdk.render.MapRenderer;

/**
 * 缩放级别控制动画。
 */
public final class ZoomAnimation extends MapAnimation {

    public float zoomLevel;


    @Override
    public void apply(MapRenderer mapView) {
        mapView.mapCanvas.zoomTo(zoomLevel, animated, listener);
    }

}
