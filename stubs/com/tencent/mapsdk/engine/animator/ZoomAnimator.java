// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.animator.ZoomAnimator; vendor SDK, not available): zooms about a
// screen point over the given time, along curve.
package com.tencent.mapsdk.engine.animator;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.tencent.mapsdk.engine.geometry.ZoomState;
import com.tencent.mapsdk.render.MapRenderer;
import com.tencent.tencentmap.mapsdk.map.AnimationCallback;

public class ZoomAnimator {
    public AnimationCurve.Type curve = AnimationCurve.Type.LINEAR;
    private final ValueAnimator animator;

    public ZoomAnimator(final MapRenderer renderer, final double zoomLevel, final PointF screenCenter, long duration,
                        final AnimationCallback callback) {
        final double startLevel = renderer.mapCanvas.zoomState.zoomLevel;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = AnimationCurve.apply(curve, animation.getAnimatedFraction());
                ZoomState state = renderer.projection.clampZoom(new ZoomState(startLevel + (zoomLevel - startLevel) * f));
                renderer.mapCanvas.setCenterAndZoom(state, screenCenter);
                if (animation.getAnimatedFraction() >= 1f && callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
