// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.animator.MoveAnimator; vendor SDK, not available): moves the map
// centre to a point over the given time.
package com.tencent.mapsdk.engine.animator;

import android.animation.ValueAnimator;

import com.tencent.mapsdk.engine.geometry.MapPoint;
import com.tencent.mapsdk.render.MapRenderer;
import com.tencent.tencentmap.mapsdk.map.AnimationCallback;

public class MoveAnimator {
    private final ValueAnimator animator;

    public MoveAnimator(final MapRenderer renderer, final MapPoint target, long duration, final AnimationCallback callback) {
        final MapPoint start = new MapPoint(renderer.mapCanvas.center.x, renderer.mapCanvas.center.y);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = AnimationCurve.apply(AnimationCurve.Type.ACCELERATE_DECELERATE, animation.getAnimatedFraction());
                renderer.mapCanvas.setCenter(new MapPoint(start.x + (target.x - start.x) * f, start.y + (target.y - start.y) * f));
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
