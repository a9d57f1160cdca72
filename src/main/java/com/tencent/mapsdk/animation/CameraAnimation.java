/*
 * Moves the map so a camera position's target becomes the canvas center. When animated, a
 * MoveAnimator replaces any running move; otherwise the center is set directly. A zoom above zero
 * is then applied without animation. needsAnimation returns false, so runAnimation applies this at
 * once, even before the canvas has drawn.
 */
package com.tencent.mapsdk.animation;

import com.tencent.mapsdk.engine.CoordinateConverter;
import com.tencent.mapsdk.engine.animator.MoveAnimator;
import com.tencent.mapsdk.engine.geometry.MapPoint;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.render.MapCanvasView;
import com.tencent.mapsdk.render.MapRenderer;

/**
 * 地图摄像照动画类。
 */
public final class CameraAnimation extends MapAnimation {

    public CameraPosition cameraPosition;


    @Override
    public boolean needsAnimation() {
        return false;
    }

    @Override
    public void apply(MapRenderer mapView) {

        MapCanvasView mapCanvas = mapView.mapCanvas;
        if (animated) {
            MapPoint mp = CoordinateConverter.toMapPoint(cameraPosition.target);
            // Cancelling the previous move first keeps two MoveAnimators from driving the center
            // together.
            if (mapCanvas.currentAnimation != null) {
                mapCanvas.currentAnimation.cancel();
            }
            mapCanvas.currentAnimation = new MoveAnimator(mapCanvas.mapView, mp, this.duration, listener);
            mapCanvas.currentAnimation.start();
        } else {
            mapCanvas.setCenter(CoordinateConverter.toMapPoint(cameraPosition.target));
        }

        if (cameraPosition.zoom > 0) {
            mapCanvas.zoomTo(cameraPosition.zoom, false, listener);
        }
    }

}
