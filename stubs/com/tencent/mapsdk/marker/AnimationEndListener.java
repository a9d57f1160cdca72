// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.marker.AnimationEndListener; vendor SDK, not available): an animation
// listener that only needs onAnimationEnd.
package com.tencent.mapsdk.marker;

import android.view.animation.Animation;

public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
