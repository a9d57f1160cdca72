// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.animator.AnimationCurve; vendor SDK, not available).
package com.tencent.mapsdk.engine.animator;

public class AnimationCurve {
    public enum Type {
        LINEAR, ACCELERATE, DECELERATE, ACCELERATE_DECELERATE
    }

    /**
     * Progress along the curve for a time fraction t in [0,1].
     */
    public static float apply(Type type, float t) {
        switch (type) {
            case ACCELERATE:
                return t * t;
            case DECELERATE:
                return 1 - (1 - t) * (1 - t);
            case ACCELERATE_DECELERATE:
                return (float) (Math.cos((t + 1) * Math.PI) / 2.0 + 0.5);
            default:
                return t;
        }
    }
}
